/*
 * Calling this emits one new result on the subject's state stream.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McViewStateResult
import java.util.concurrent.Callable

class ViewStateNotifyCallable(
    private val subject: ViewStateSubject<Any>
) : Callable<Unit> {
    override fun call() {
        // Each call sends a fresh Any() payload with null.
        subject.stateSubject.onNext(McViewStateResult(Any(), null))
    }
}
