/*
 * Shows the list of sales points in a bottom sheet and asks the view model to switch to the one
 * the user taps. onViewCreated fetches the CategoriesViewModel, and onResume then feeds its view
 * state into the inherited adapter and listens for taps, so onViewCreated must run before
 * onResume. Only City rows trigger configuration. The result goes to
 * SalesPointConfigurationCallback, and a confirmed cart clear goes back through the view model
 * before the dialog closes.
 */
package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.fi.FiAccount
import unnamed.SalesPointConfigurationCallback

class ChangeSalesPointDialog : ChangeSalesPointDialogAbstract() {
  /**
   * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: CategoriesViewModel

  /**
   * Reached from the OK button of the base class's clear-cart dialog; dismiss runs on the main
   * scheduler once the view model emits.
   */
  override fun clearCart(salesPointId: Long) {
    viewModel.clearCartAndConfigureSalesPoints(salesPointId)
      .observeOn(AppScheduler.main)
      .subscribeResultThenDispose {
        dismiss()
      }
  }

  override fun onResume() {
    super.onResume()
    viewModel.viewState
      .observeOn(AppScheduler.main)
      .subscribeViewStateThenDispose { adapter.updateItems(it) }

    adapter.adapterEvents
      .observeOn(AppScheduler.main)
      .ofType(FiAccount.SalesPoint.City::class.java)
      .subscribe { clickedItem ->
        viewModel.configureSalesPoints(clickedItem.salesPointId)
          .observeOn(AppScheduler.main)
          .subscribeResultThenDispose(onNext = SalesPointConfigurationCallback(this, clickedItem))
      }
      .thenDispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = getViewModel(CategoriesViewModel::class)
  }

  companion object {
    fun newInstance(): ChangeSalesPointDialog {
      return ChangeSalesPointDialog()
    }
  }

  interface SalesPointChangedListener {
    fun onSalesPointChanged()
  }
}
