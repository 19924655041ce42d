/*
 * Shows the delivery time choices of the order-creation flow in a selection dialog and writes the
 * choice back to the shared CreateOrderViewModel. onViewCreated fetches the view model, so it is
 * set before onResume reads the view state to fill the adapter. Selecting an item, pressing back
 * or pressing the positive button each clear selectingDeliveryTime. Only selecting also records a
 * delivery time, by passing the item's start time.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.os.Bundle
import android.view.View

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.dialog.SelectionDialog

import io.reactivex.Observable

class DeliveryTimeDialog : SelectionDialog<DateTimeRange>(DeliveryTimeAdapter()) {

    private lateinit var viewModel: CreateOrderViewModel

    override fun onResume() {
        super.onResume()

        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose {
            // The selection and the list items are wrapped with the same delivery type, so the
            // adapter's equality check can match them.
            val selectedDeliveryTime = it.selectedDeliveryTime
                ?.let { deliveryTime -> DateTimeRange(deliveryTime, deliveryType = it.selectedDeliveryType?.type) }
            (adapter as? DeliveryTimeAdapter)?.selectedDeliveryTime = selectedDeliveryTime
            // Runs after the selection is set, so rows built from these items can see it. A null
            // list yields no rows.
            adapter.updateItems((it.deliveryTimes ?: listOf()).map { deliveryTime -> DateTimeRange(deliveryTime, deliveryType = it.selectedDeliveryType?.type) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onItemSelected(item: DateTimeRange): Observable<McResult<Unit>> =
            viewModel.updateViewState { selectDeliveryTime(item.startTime).copy(selectingDeliveryTime = false) }

    override fun dialogTitle(): String = getString(R.string.order_delivery_time_time)

    override fun onBackPressedDismiss(): Observable<McResult<Unit>> =
            viewModel.updateViewState { copy(selectingDeliveryTime = false) }

    override fun onPositiveButtonClick(): Observable<McResult<Unit>> =
            viewModel.updateViewState { copy(selectingDeliveryTime = false) }
}
