/*
 * On error, republishes the current view state with the throwable attached. If there is no current
 * state, it publishes a state with a null view state and the error.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McViewStateResult

class ViewStateErrorHandler<Event : Any>(
    private val subject: ViewStateSubject<Event>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val old = subject.stateSubject.value
        val errorState = old?.copy(exception = t) ?: McViewStateResult<Event>(viewState = null, exception = t)
        subject.stateSubject.onNext(errorState)
    }
}
