/*
 * When called, emits a new plain Any object on the subject's stateSubject; the value itself
 * carries no data.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import java.util.concurrent.Callable

class ViewStateNotifyCallable(
    private val subject: ViewStateSubject
) : Callable<Unit> {
    override fun call() {
        subject.stateSubject.onNext(Any())
    }
}
