/*
 * Dialog that lists contact entries from the home view state, choosing phone numbers, emails or
 * cities by the reason in its navigation arguments. Item events from the inherited adapter go to
 * an ActionConsumer. clearCart asks the home view model to clear the cart for a sales point and
 * closes the dialog once a result arrives.
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialogAbstract
import unnamed.ActionConsumer

class HomeContactDialog : ChangeSalesPointDialogAbstract() {

    private val args: HomeContactDialogArgs by navArgs()
    lateinit var viewModel: HomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(HomeViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose {
            // Any reason other than these three leaves the list unchanged.
            when (args.reason) {
                "phone" -> adapter.updateItems(it.phoneNumbers)
                "email" -> adapter.updateItems(it.emails)
                "city" -> adapter.updateItems(it.cities)
            }
        }
        adapter.adapterEvents.observeOn(AppScheduler.main).subscribe(ActionConsumer(3, this)).thenDispose()
    }

    override fun clearCart(salesPointId: Long) {
        viewModel.clearCartAndConfigureSalesPoints(salesPointId).observeOn(AppScheduler.main).subscribeResultThenDispose {
            dismiss()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
