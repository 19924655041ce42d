/*
 * Shows the delivery-day choice as a selection dialog over the create-order view model. On resume
 * it reads the view state, marks the selected day and refreshes the list; picking a day writes the
 * selection back along with the selectingDeliveryTime navigation argument. Dismissing by back
 * press and pressing the positive button both clear selectingDeliveryTime and creatingOrder.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.dialog.SelectionDialog

import io.reactivex.Observable

class DeliveryDayDialog : SelectionDialog<DeliveryDay>(adapter = DeliveryDayAdapter()) {

    private val args by navArgs<DeliveryDayDialogArgs>()

    /**
     * Assigned in onCreate; onResume and the item and button callbacks assume it is already set.
     */
    lateinit var viewModel: CreateOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        // The selection is assigned before updateItems so rows bound by that update compare
        // against the new day.
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            (adapter as? DeliveryDayAdapter)?.selectedDeliveryDay = viewState.selectedDeliveryDay
            adapter.updateItems(viewState.deliveryDays)
        }
    }

    override fun onItemSelected(item: DeliveryDay): Observable<McResult<Unit>> {
        return viewModel.updateViewState(SelectDeliveryDayState(item, this))
    }

    class SelectDeliveryDayState(val day: DeliveryDay, val dialog: DeliveryDayDialog) :
        (CreateOrderViewState) -> CreateOrderViewState {
        override fun invoke(viewState: CreateOrderViewState): CreateOrderViewState {
            // The args are read when the update runs, not when it is built.
            return viewState.selectDeliveryDay(day.day).copy(selectingDeliveryTime = dialog.args.selectingDeliveryTime)
        }
    }

    override fun dialogTitle(): String = getString(R.string.order_delivery_time_day)

    override fun onBackPressedDismiss() = viewModel.updateViewState(DismissDialogState)

    override fun onPositiveButtonClick() = viewModel.updateViewState(ConfirmDialogState)

    /**
     * Produces the same state as ConfirmDialogState.
     */
    object DismissDialogState : (CreateOrderViewState) -> CreateOrderViewState {
        override fun invoke(viewState: CreateOrderViewState) =
            viewState.copy(selectingDeliveryTime = false, creatingOrder = false)
    }

    object ConfirmDialogState : (CreateOrderViewState) -> CreateOrderViewState {
        override fun invoke(viewState: CreateOrderViewState) =
            viewState.copy(selectingDeliveryTime = false, creatingOrder = false)
    }
}
