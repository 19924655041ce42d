/*
 * One consumer with two roles chosen by kind. Kind 0 ignores the value, sets the flag in first to
 * true and runs the callback in second. Any other kind treats first and second as consumers and
 * folds the incoming McResult with wrappers around them.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicBoolean

class LoadingResultConsumer(private val first: Any?, private val second: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val ignored = first as AtomicBoolean
                val onStartLoading = second as () -> Unit
                ignored.set(true)
                onStartLoading.invoke()
            }

            else -> {
                val onError = first as java.util.function.Consumer<Any?>
                val onNext = second as java.util.function.Consumer<Any?>
                val result = value as McResult<*>
                result.fold(ErrorConsumerLambda(onError), ConsumerFunction(onNext))
            }
        }
    }
}
