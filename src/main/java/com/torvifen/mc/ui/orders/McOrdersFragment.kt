/*
 * Shows the order list, wiring the adapter, paging, pull-to-refresh and a login prompt to
 * McOrdersViewModel. View lookups and the login button are set up once in onViewCreated. In
 * onResume, view-state updates refill the adapter and stop the spinner, while adapter events are
 * turned into navigation. The refresh that loads data is requested last, after those subscriptions
 * exist.
 */
package com.torvifen.mc.ui.orders

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import io.reactivex.Observable
import com.torvifen.mc.ui.base.BaseFragment

class McOrdersFragment: BaseFragment(R.layout.fragment_orders) {
    /**
     * Held as a field rather than created per view, so the itemCount check below can see rows
     * already loaded.
     */
    private val adapter = McOrdersAdapter()

    lateinit var viewModel : McOrdersViewModel

    /**
     * One instance is attached to the RecyclerView and its loadMore stream is consumed in onResume
     * to request further pages.
     */
    private val scrollListener = PagingScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McOrdersViewModel::class)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = this@McOrdersFragment.adapter
            this.layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
        }

        // The spinner is started only on an empty list; when rows are already present the old
        // content stays visible without it.
        if (adapter.itemCount == 0) {
            showLoading()
        }

        val loginButton = requireView().findViewById<View>(R.id.loginButton)
        // concatMap runs clearTryIt for one click at a time, and navigation to login happens only
        // after it gives a result.
        loginButton.throttleClicks()
            .concatMap { viewModel.clearTryIt() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateToLogin() }
    }

    override fun onResume() {
        super.onResume()

        // Each state replaces the whole item list and stops the spinner, which ends both the first
        // load and a pull-to-refresh.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState ->
                requireView().findViewById<View>(R.id.loginLinearLayout).visibility = if (!viewState.isLogged) View.VISIBLE else View.GONE
                adapter.updateItems(viewState.records)
                requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).setRefreshing(false)
            }

        requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).setOnRefreshListener {
            // Results of the refresh arrive through the view-state subscription above, not here.
            viewModel.refresh().subscribe()
       }

        // concatMap handles one event at a time, so a second tap waits until the first transaction
        // lookup finishes. The retry branch maps its success to null, and the subscriber navigates
        // only for a non-null screen.
        adapter.adapterEvents
            .concatMap { event ->
                val screen: Observable<McResult<Screen?>> = when (event) {
                    is McOrdersAdapter.Event.OpenOrderDetail -> justResult(Screen.McScreen.OrdersScreen.OrderDetail(event.orderId))
                    is McOrdersAdapter.Event.OpenTsPayFragment -> viewModel.getTsPayTransaction(event.orderId)
                        .successMap { Screen.McScreen.OrdersScreen.OrderDetailTsPay(it.salesPointId, it.orderId, it.url) }
                    is McOrdersAdapter.Event.OpenStripeFragment -> viewModel.getStripeTransaction(event.orderId)
                        .successMap { Screen.McScreen.OrdersScreen.OrderDetailStripe(it.salesPointId, it.orderId, it.stripePublishableKey, it.total, it.secret) }
                    is McOrdersAdapter.Event.RetryOrderPayed -> viewModel.retryOrderPayed(event.orderId).successMap { null }
                }
                screen
            }
            .observeOn(AppScheduler.main).subscribeResultThenDispose { screen: Screen? -> screen?.let { navigator.goTo(it) } }

        // concatMap keeps page requests in order, starting the next page only after the previous
        // one completes.
        scrollListener.loadMore
            .concatMap { viewModel.nextPage() }
            .subscribeOn(AppScheduler.single)
            .subscribe()
            .thenDispose()

        // Issued after the state, event and paging subscriptions are set up, so the data it loads
        // reaches them.
        viewModel.refresh().subscribe().thenDispose()
    }

    fun showLoading() {
        requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).setRefreshing(true)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
