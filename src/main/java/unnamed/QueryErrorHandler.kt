/*
 * Publishes the error on the query subject by copying the latest result with the error set, or, if
 * there is none, by emitting an empty result flagged false.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McQueryResult
import kotlin.Unit

class QueryErrorHandler<T : Any, E : Throwable>(private val subject: QuerySubject<T, E>) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        subject.querySubject.onNext(
            (subject.querySubject.value as McQueryResult<T, E>?)?.copy(error = t as E?)
                ?: McQueryResult(emptyList(), t as E?, false)
        )
    }
}
