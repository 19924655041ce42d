/*
 * Deferred call that pushes a filter value into a subject, chosen by kind: a pagination input
 * stream or a query's filter stream.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.pagination.Input
import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.common.rxjava2.QuerySubject
import java.util.concurrent.Callable

class SubjectEmitter(
    private val target: Any?,
    private val value: Any?,
    private val kind: Int
) : Callable<Unit> {
    override fun call(): Unit = when (kind) {
        // Kind 0 sends the value as a filter input. Any other kind wraps it in Nullable, so a null
        // filter can still be emitted.
        0 -> (target as Pagination<Any, Any>).inputSubject.onNext(Input.Filter(value))
        else -> (target as QuerySubject<Any, Any>).filterSubject.onNext(Nullable(value))
    }
}
