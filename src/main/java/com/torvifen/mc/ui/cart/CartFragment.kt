/*
 * Shows the shopping cart list and its totals, and turns user actions into view-model calls or
 * navigation. onViewCreated obtains the CartViewModel and attaches one adapter to the
 * RecyclerView; onResume, which the fragment lifecycle runs after it, then subscribes to view
 * states, adapter events and button clicks. Each view state sets the visibility and text of the
 * total, minimum-amount, discount and sales-point views. Adapter events become update or delete
 * requests or a product-detail navigation. The buy button runs an order check on the io scheduler
 * before it picks a dialog or opens the order screen.
 */
package com.torvifen.mc.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.android.addSwipeToDeleteCallback
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CartFragment : BaseFragment(R.layout.fragment_cart) {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException, so onResume depends on that lifecycle order.
     */
    lateinit var viewModel: CartViewModel
    /**
     * Created with the fragment instance rather than the view, so each recreated view gets the
     * same adapter and its items.
     */
    private val adapter: CartItemsAdapter = CartItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CartViewModel::class)
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            // The qualifier is required because inside with(RecyclerView) a bare adapter means the
            // RecyclerView's own property.
            adapter = this@CartFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addSwipeToDeleteCallback()
            addItemDecoration(ListItemDecoration(10))
        }
    }

    /**
     * The view-state, adapter-event and click subscriptions are all set up again on each resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel
            .viewStateResults
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { state ->
                adapter.updateItems(state.items)
                // any() and isEmpty() are complementary, so with items the list and totals show,
                // and with none only the empty panel shows.
                requireView().findViewById<View>(R.id.totalConstraintLayout).isVisible = state.items.any()
                requireView().findViewById<View>(R.id.recyclerView).isVisible = state.items.any()
                requireView().findViewById<View>(R.id.emptyConstraintLayout).isVisible = state.items.isEmpty()
                // These total views are made visible on every emission, whatever the item count.
                requireView().findViewById<View>(R.id.totalLabelTextView).isVisible = true
                requireView().findViewById<View>(R.id.totalTextView).isVisible = true
                requireView().findViewById<TextView>(R.id.totalTextView).text = state.displayTotalPrice
                requireView().findViewById<View>(R.id.buyButton).isVisible = true
                // salePoint must hold at least one ';': "A;B" passes A and B as the two format
                // arguments, while a value without a separator makes index 1 throw.
                if (state.salePoint != null) {
                    requireView().findViewById<TextView>(R.id.salesPointTextView).isVisible = true
                    requireView().findViewById<View>(R.id.viewSalesPointInfo).isVisible = true
                    requireView().findViewById<View>(R.id.infoIcon).isVisible = true
                    requireView().findViewById<TextView>(R.id.salesPointTextView).text =
                        getString(R.string.cart_sales_point_info, state.salePoint.split(";")[0], state.salePoint.split(";")[1])
                }
                // The row shows only when a minimum exists and is not met; a null minimum or a
                // satisfied one hides it.
                if (state.minimumOrderAmount != null && !state.minimumAmountSatisfied) {
                    requireView().findViewById<View>(R.id.minimumAmountLabelTextView).isVisible = true
                    requireView().findViewById<View>(R.id.minimumAmountTextView).isVisible = true
                    requireView().findViewById<TextView>(R.id.minimumAmountTextView).text = state.displayMinimumAmount
                } else {
                    requireView().findViewById<View>(R.id.minimumAmountLabelTextView).isVisible = false
                    requireView().findViewById<View>(R.id.minimumAmountTextView).isVisible = false
                }
                // A non-null variation shows the subtotal and discount rows with their display
                // strings, and null hides all four views.
                if (state.variation != null) {
                    requireView().findViewById<View>(R.id.subTotalLabelTextView).isVisible = true
                    requireView().findViewById<View>(R.id.subTotalTextView).isVisible = true
                    requireView().findViewById<TextView>(R.id.subTotalTextView).text = state.displaySubTotal
                    requireView().findViewById<View>(R.id.discountLabelTextView).isVisible = true
                    requireView().findViewById<View>(R.id.discountTextView).isVisible = true
                    requireView().findViewById<TextView>(R.id.discountTextView).text = state.displayVariation
                } else {
                    requireView().findViewById<View>(R.id.subTotalLabelTextView).isVisible = false
                    requireView().findViewById<View>(R.id.subTotalTextView).isVisible = false
                    requireView().findViewById<View>(R.id.discountLabelTextView).isVisible = false
                    requireView().findViewById<View>(R.id.discountTextView).isVisible = false
                }
            }
        // flatMap merges the inner streams, so requests from rapid events can run side by side
        // rather than one after another.
        adapter.adapterEvents
            .flatMap { event ->
                return@flatMap when (event) {
                    is CartItemsAdapter.Event.UpdateItem ->
                        (if (event.isQuantityZero) viewModel.deleteCartItem(event.cartItemId) else viewModel.updateCartItem(event.cartItemId, event.qt))
                            .observeOn(AppScheduler.main)
                    is CartItemsAdapter.Event.DeleteItem ->
                        viewModel
                            .deleteCartItem(event.cartItemId)
                            .observeOn(AppScheduler.main)
                    is CartItemsAdapter.Event.OpenItemDetail -> {
                        // Navigation happens as a side effect, and the empty Observable that
                        // follows sends nothing on to the result subscriber.
                        navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(event.itemId, event.cartItemId))
                        Observable.empty()
                    }
                    else -> Observable.empty()
                }
            }.subscribeResultThenDispose()
        requireView().findViewById<View>(R.id.emptyCartButton).throttleClicks()
            .subscribe { navigator.goTo(Screen.McScreen.ProductsScreen.Categories) }
            .thenDispose()
        val buyButton = requireView().findViewById<View>(R.id.buyButton)
        // Each click that passes throttleClicks starts a canCreateOrder check on the io scheduler;
        // its result then comes back to the main thread to drive the dialogs.
        buyButton.throttleClicks()
            .flatMap { viewModel.canCreateOrder().subscribeOn(Schedulers.io()) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { result ->
                when (result) {
                    CartViewModel.CanCreateOrder.ITEMS_ERROR ->
                        showErrorDialog(R.string.cart_errors_title, R.string.cart_error_item_message)

                    CartViewModel.CanCreateOrder.MINIMUM_AMOUNT ->
                        showErrorDialog(R.string.cart_errors_title, R.string.cart_error_minimum_amount_message)

                    // Only this outcome offers a route to login; the two error outcomes just
                    // inform.
                    CartViewModel.CanCreateOrder.NOT_LOGGED -> showLoginDialog()

                    // Only CAN_CREATE moves on to the order screen.
                    CartViewModel.CanCreateOrder.CAN_CREATE -> navigator.goTo(Screen.McScreen.CreateOrderScreen.CreateOrder)
                }
            }

    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back; only the OK button,
     * which does nothing else, closes it.
     */
    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok) { _, _ -> }
            .show()
    }

    /**
     * The positive button opens login, and cancel only closes the dialog.
     */
    private fun showLoginDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.cart_errors_login_title)
            .setMessage(R.string.cart_errors_login_message)
            .setPositiveButton(R.string.login_login) { _, _ ->
                navigator.navigateToLogin()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
