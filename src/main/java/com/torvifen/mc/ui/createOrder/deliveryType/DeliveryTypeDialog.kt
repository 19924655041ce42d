/*
 * Shows the delivery types held in the shared CreateOrderViewModel as a selection dialog. The view
 * model is looked up from the createOrder navigation host in onCreate. onResume reads the view
 * state once and loads availableDeliveryTypes into the adapter. Picking a row asks the view model
 * to select that type, while the back button and the positive button each clear the creatingOrder
 * flag.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

class DeliveryTypeDialog : SelectionDialog<DeliveryType>(DeliveryTypeAdapter()) {

	private object ResetStateOnBackPressed : (CreateOrderViewState) -> CreateOrderViewState {
		override fun invoke(viewState: CreateOrderViewState): CreateOrderViewState = viewState.copy(creatingOrder = false)
	}

	private object ResetStateOnPositiveClick : (CreateOrderViewState) -> CreateOrderViewState {
		override fun invoke(viewState: CreateOrderViewState): CreateOrderViewState = viewState.copy(creatingOrder = false)
	}

	override fun dialogTitle(): String = getString(R.string.order_delivery)

	override fun onBackPressedDismiss() = viewModel.updateViewState(ResetStateOnBackPressed)

	/**
	 * selectDeliveryType runs against the current view state and receives only the chosen item's
	 * type.
	 */
	override fun onItemSelected(item: DeliveryType) = viewModel.updateViewState { selectDeliveryType(item.type) }

	override fun onPositiveButtonClick(): Observable<McResult<Unit>> = viewModel.updateViewState(ResetStateOnPositiveClick)

	/**
	 * Set in onCreate, so the overrides above and onResume depend on onCreate having run first.
	 */
	private lateinit var viewModel: CreateOrderViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
	}

	override fun onResume() {
		super.onResume()
		viewModel.getViewState()
			.observeOn(AppScheduler.main)
			.subscribeViewStateThenDispose { viewState ->
				adapter.updateItems(viewState.availableDeliveryTypes)
			}
	}
}
