/*
 * Emits the current state with the error and IDLE status, then emits the current state again with
 * the error set to null.
 */
package unnamed

import com.torvifen.mc.common.pagination.Pagination
import kotlin.Unit

class PaginationErrorHandler<T, R>(private val pagination: Pagination<T, R>) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        pagination.stateSubject.onNext(pagination.currentState().copy(error = t, status = LoadState.IDLE))
        pagination.stateSubject.onNext(pagination.currentState().copy(error = null))
    }
}
