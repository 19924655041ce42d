/*
 * Turns a list of create-order errors into view-state flags. Each flag is true when any error
 * carries one of its codes, and the copied state also stores the given error result.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult

class CreateOrderErrorStateUpdater(
    private val errors: List<CreateOrderError>,
    private val result: ErrorResult
) : Function1<CreateOrderViewState, CreateOrderViewState> {

    override fun invoke(oldState: CreateOrderViewState): CreateOrderViewState {
        val deliveryModeError = errors.any { it.code == CreateOrderErrorCode.INVALID_DELIVERY_MODE }
        val dueDateError = errors.any {
            it.code == CreateOrderErrorCode.INVALID_DUE_DATE ||
                    it.code == CreateOrderErrorCode.MISSING_DUE_DATE
        }
        // Checks the same two codes as dueDateError, so the day and time error flags always come
        // out equal.
        val dueDateWarning = errors.any {
            it.code == CreateOrderErrorCode.INVALID_DUE_DATE ||
                    it.code == CreateOrderErrorCode.MISSING_DUE_DATE
        }
        val paymentError = errors.any { it.code == CreateOrderErrorCode.WRONG_PAYMENT }
        val tableError = errors.any {
            it.code == CreateOrderErrorCode.TABLE_NOT_AVAILABLE ||
                    it.code == CreateOrderErrorCode.MISSING_TABLE
        }
        // Flags are recomputed, not merged, so a flag set in oldState is cleared when no current
        // error matches it, and an empty list clears all five. For example, errors with
        // MISSING_TABLE and WRONG_PAYMENT set only tableError and paymentTypeError.
        return oldState.copy(
            deliveryTypeError = deliveryModeError,
            tableError = tableError,
            deliveryDayError = dueDateError,
            deliveryTimeError = dueDateWarning,
            paymentTypeError = paymentError,
            errorResult = result
        )
    }
}
