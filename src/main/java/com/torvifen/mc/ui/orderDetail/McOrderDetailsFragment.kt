/*
 * Shows one order's details. On each resume it asks the view model for the order named by the
 * navigation argument, fills the item list and header views from the result, and sets each view's
 * and toolbar item's visibility from the order's flags. The content container stays hidden until
 * the first result arrives, and the refresh spinner marks loading meanwhile. Buttons, the toolbar
 * and the dialogs start view-model calls (retry payment, cancel, copy to cart, fetch a payment
 * transaction) and navigate when these succeed. Every subscription is made in onResume and handed
 * to the base class's thenDispose helpers.
 */
package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.OrderMenuClickListener
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_order_details.*

class McOrderDetailsFragment: BaseFragment(R.layout.fragment_order_details) {

    companion object {
        const val initialCode = 0
    }

    // Assigned in onViewCreated, so onResume, the button handlers and the dialog callbacks all
    // depend on that having run first.
    lateinit var viewModel: McOrderDetailsViewModel
    private val adapter = McOrderDetailsAdapter()
    private val navArgs: McOrderDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McOrderDetailsViewModel::class)

        order_detail_items.apply {
            adapter = this@McOrderDetailsFragment.adapter
            layoutManager = LinearLayoutManager(context)

        }

        // Kept hidden until the first details result sets it back to VISIBLE, so an unfilled
        // layout is not shown while loading.
        container.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        val param = navArgs.orderId
        // A null orderId is sent as an empty string rather than skipping the request.
        viewModel.getOrderDetails(param ?: "")
                .observeOn(AppScheduler.main)
                .doOnSubscribe{showLoading()}
                .subscribeViewStateThenDispose { orderDetail ->
                    adapter.updateItems(orderDetail.orderItems)
                    val order = orderDetail.order
                    od_sales_point.text = order.salesPointName
                    // Both conditions must hold: a non-empty name with salesPointVisible false
                    // stays hidden, and so does a visible flag with a null name.
                    od_sales_point.isVisible = order.salesPointName.isNullOrEmpty().not() && order.salesPointVisible
                    od_order_number.text = order.displayNumber
                    od_order_status.text = order.displayStatus
                    od_rejection_reason.text = order.rejectionReason
                    od_rejection_reason.isVisible = order.rejectionReasonVisible
                    od_delivery.text = order.displayDeliveryType
                    od_delivery_time.text = order.displayDeliveryTime
                    od_delivery_time.isVisible = order.displayDeliveryTime.isNotEmpty()
                    od_payment_tot.text = order.displayAmount
                    od_payment_type.text = order.displayPaymentType
                    od_payment_status.text = order.displayPaymentStatus
                    od_payment_status.isVisible = order.paymentStatusVisible
                    od_order_status.setTextColor(ContextCompat.getColor(requireContext(), order.displayStatusColor))
                    // The note layout and its divider follow the same test, so a note of only
                    // spaces hides both.
                    od_note_layout.isVisible = order.note.isNullOrBlank().not()
                    od_note_line.isVisible = order.note.isNullOrBlank().not()
                    od_note.text = order.note
                    od_pay.isVisible = order.payButtonVisible
                    od_retry.isVisible = order.retryButtonVisible
                    // The internal payment status label has no flag of its own and is shown or
                    // hidden with the retry button.
                    od_internal_payment_status.isVisible = order.retryButtonVisible
                    od_copy.isVisible = orderDetail.copyButtonVisible

                    // Menu items are looked up again on every result, so they follow the latest
                    // order. The copy menu item uses copyEnabled, while the copy button uses
                    // copyButtonVisible.
                    toolbar.menu.findItem(R.id.menu_order_delete).isVisible = order.cancelButtonVisible
                    toolbar.menu.findItem(R.id.menu_order_pay).isVisible = order.payButtonVisible
                    toolbar.menu.findItem(R.id.menu_order_copy).isVisible = orderDetail.copyEnabled

                    // Replaced on every result, so menu actions receive the most recently loaded
                    // order along with this fragment.
                    toolbar.setOnMenuItemClickListener(OrderMenuClickListener(order, this))

                    container.visibility = View.VISIBLE
                    hideLoading()
                }


        // Pull-to-refresh calls viewModel.refresh and only stops the spinner when it emits; the
        // fresh data is not applied here.
        loadingSpinner.setOnRefreshListener{ viewModel.refresh().observeOn(AppScheduler.main).subscribe { hideLoading() }.thenDispose() }

        toolbar.navigationClicks()
                .subscribe{ requireActivity().onBackPressed() }
                .thenDispose()

        od_pay.throttleClicks().subscribe { navigateToPay() }.thenDispose()

        // Each tap shows the spinner, then calls retryOrderPayed on the IO scheduler. concatMap
        // runs taps one after another, so a second tap waits for the first retry. Success emits
        // nothing, and Error falls back to navigateToPay.
        od_retry.throttleClicks()
                .map{}
                .doOnNext{showLoading()}
                .observeOn(AppScheduler.IO)
                .concatMap{ viewModel.retryOrderPayed(navArgs.orderId ?: "") }
                .concatMap{ result ->
                    when (result) {
                        is McResult.Success ->  Observable.empty<Unit>()
                        is McResult.Error -> Observable.fromCallable{navigateToPay()}
                    }
                }
                .observeOn(AppScheduler.main)
                .subscribe()
                .thenDispose()

        od_copy.throttleClicks().subscribe{ showCopyConfirmDialog() }.thenDispose()
    }

    // The dialog cannot be dismissed by tapping outside it. orderNumber is used only in the
    // message text. OK cancels the order through the view model and goes back once the result
    // callback runs.
    fun showDeleteConfirmDialog(orderNumber: Long) {
        MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setTitle(getString(R.string.order_delete_title))
                .setMessage(getString(R.string.order_delete_message, orderNumber.toString()))
                .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                    viewModel.cancelOrder()
                            .observeOn(AppScheduler.main)
                        .subscribeResultThenDispose { requireActivity().onBackPressed() }
                }
                .setNegativeButton(getString(R.string.common_cancel)) { _, _ -> }
                .show()
    }

    // OK copies the order into the cart and then opens the cart screen; Cancel only closes the
    // dialog.
    fun showCopyConfirmDialog() {
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setTitle(getString(R.string.order_copy_title))
                .setMessage(getString(R.string.order_copy_message))
                .setPositiveButton(getString(R.string.common_ok)) { dialog, _ ->
                    viewModel.copyOrderToCart()
                            .observeOn(AppScheduler.main)
                        .subscribeResultThenDispose { navigator.navigateToFiCartAfterOrderCopy() }
                }
                .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->}
        alertDialog.show()
    }

    // Reads the payment type from the cached view state. A missing state, a missing order or any
    // type other than STRIPE leads to navigateToTsPay.
    fun navigateToPay() {
        when (viewModel.getViewState()?.order?.paymentType) {
            McExternalOrdersPaymentType.STRIPE -> navigateToStripe()
            else -> navigateToTsPay()
        }
    }

    // Fetches a transaction and passes its sales point, order id and URL to the TsPay screen.
    fun navigateToTsPay() {
        viewModel.getTsPayTransaction()
                .observeOn(AppScheduler.main)
            .subscribeResultThenDispose{ transaction ->
                navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailTsPay(transaction.salesPointId, transaction.orderId, transaction.url))
            }
    }

    // Fetches a transaction and passes its sales point, order id, publishable key, total and
    // secret to the Stripe screen.
    fun navigateToStripe() {
        viewModel.getStripeTransaction()
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose{ transaction ->
                    navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailStripe(transaction.salesPointId, transaction.orderId, transaction.stripePublishableKey, transaction.total, transaction.secret))
                }
    }

    fun showLoading() {
        // The safe call skips the update when the synthetic view lookup returns null.
        loadingSpinner?.isRefreshing = true
    }

    fun hideLoading() {
        loadingSpinner?.isRefreshing = false
    }
}
