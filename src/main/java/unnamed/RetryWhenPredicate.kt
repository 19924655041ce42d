/*
 * Records each error and attempt number, then allows another retry only if the predicate accepts
 * the error and the attempt is below maxAttempts.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RetryWhenPredicate(
    private val predicate: (Throwable) -> Boolean,
    private val maxAttempts: Int
) {

    var lastError: Throwable? = null
    var attempt: Long = 0

    suspend operator fun FlowCollector<*>.invoke(error: Throwable, attempt: Long): Boolean {
        lastError = error
        this@RetryWhenPredicate.attempt = attempt
        return predicate(lastError!!) && this@RetryWhenPredicate.attempt < maxAttempts
    }
}
