/*
 * State reducer for the create-order view state. It copies the state with errorResult and
 * successResult both replaced, so passing null clears that field. For example, (error, null) sets
 * the error and drops any earlier success.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult

class CreateOrderResultStateUpdater(
    private val errorResult: ErrorResult?,
    private val successResult: SuccessResult?
) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState) = state.copy(errorResult = errorResult, successResult = successResult)
}
