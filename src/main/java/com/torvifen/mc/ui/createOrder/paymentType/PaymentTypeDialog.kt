/*
 * Shows the payment type choices in a selection dialog backed by the shared create-order view
 * model. The view model is fetched in onCreate from the createOrderNavigation host, so it is
 * already set when onResume reads its view state. Each resume pushes the current
 * availablePaymentTypes into the adapter on the main scheduler. Picking an item selects its
 * paymentType, while the back action and the positive button both only clear creatingOrder.
 */
package com.torvifen.mc.ui.createOrder.paymentType

import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

class PaymentTypeDialog : SelectionDialog<CreateOrderPaymentType>(PaymentTypeAdapter()) {

    lateinit var viewModel: CreateOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            adapter.updateItems(viewState.availablePaymentTypes)
        }
    }

    override fun dialogTitle(): String = getString(R.string.order_payment_type)
    override fun onItemSelected(item: CreateOrderPaymentType): Observable<McResult<Unit>> = viewModel.updateViewState { selectPaymentType(item.paymentType) }
    override fun onBackPressedDismiss(): Observable<McResult<Unit>> = viewModel.updateViewState { copy(creatingOrder = false) }
    override fun onPositiveButtonClick(): Observable<McResult<Unit>> = viewModel.updateViewState { copy(creatingOrder = false) }
}
