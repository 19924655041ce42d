/*
 * Wraps each invoked value in an McViewStateResult with a null exception and emits it on the
 * subject's stateSubject.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McViewStateResult

class ViewStateSuccessHandler<Event : Any>(
    private val subject: ViewStateSubject<Event>
) : (Event) -> Unit {
    override fun invoke(value: Event) {
        subject.stateSubject.onNext(McViewStateResult(viewState = value, exception = null))
    }
}
