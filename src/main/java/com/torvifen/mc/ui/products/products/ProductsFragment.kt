/*
 * Shows a two-column grid of products filtered by the category or query passed in navigation
 * arguments. onViewCreated gives the view model its filter, sets up the grid and scroll listener,
 * and turns the spinner on. onResume then subscribes to the streams that drive the screen. Item
 * updates refresh the grid and stop the spinner. Pull-to-refresh asks the view model to refresh,
 * card taps open the product screen, and reaching the end of the scroll loads the next page. Every
 * subscription is handed to thenDispose.
 */
package com.torvifen.mc.ui.products.products

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.android.init
import com.torvifen.mc.common.android.updateItems
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.ProductsFilter
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_products.*

class ProductsFragment :
    BaseFragment(R.layout.fragment_products) {

    private lateinit var viewModel: ProductsViewModel

    private val args: ProductsFragmentArgs by navArgs()
    private val adapter = ProductsAdapter()
    private val scrollListener: PagingScrollListener = PagingScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ProductsViewModel::class)
        // A filter is built only when at least one argument is set. For example, query "shoes"
        // with no category gives ProductsFilter(null, "shoes"), and when both are null the view
        // model gets null.
        viewModel.init(if (args.categoryId != null || args.query != null) ProductsFilter(args.categoryId, args.query) else null)
        recyclerView.init {
            this.adapter = this@ProductsFragment.adapter
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 0 span both columns as a full-width row, and every
                        // other type takes one column, so products appear two per row.
                        return when (this@ProductsFragment.adapter.getItemViewType(position)) {
                            0 -> 2
                            else -> 1
                        }
                    }
                }
            }
            // The same listener instance is later read in onResume for its loadMore stream.
            scrollListener = this@ProductsFragment.scrollListener
        }

        toolbar.setOnMenuItemClickListener {
            // Returning true marks the refresh item as handled, and false lets other menu items
            // fall through.
            if (it.itemId == R.id.refreshAction) {
                true
            } else {
                false
            }

        }


        // The spinner stays on until the first list emission in onResume calls stopLoading.
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        toolbar.navigationClicks().subscribe { requireActivity().onBackPressed() }.thenDispose()
        viewModel.getItems().observeOn(AppScheduler.main).subscribeQueryThenDispose { records ->
            recyclerView.updateItems(records)
            stopLoading()
        }

        loadingSpinner.setOnRefreshListener {
            // The refresh result is only subscribed to, not read, because new items arrive through
            // the getItems stream, which also clears the spinner.
            viewModel.refresh().subscribe().thenDispose()
        }

        adapter.adapterEvents
            .observeOn(AppScheduler.main)
            .subscribe {
                when (it) {
                    is ProductsAdapter.Event.Selected -> {
                        findNavController().navigate(
                            ProductsFragmentDirections.actionProductsToProduct(itemId = it.itemId)
                        )
                    }
                }
            }.thenDispose()


        // concatMap runs page loads one at a time, so a second loadMore waits until the previous
        // nextPage finishes instead of overlapping it.
        scrollListener.loadMore.concatMap {
            viewModel.nextPage()
        }.subscribeOn(AppScheduler.single).subscribe().thenDispose()
    }

    fun showLoading() {
        loadingSpinner.isRefreshing = true
    }

    private fun stopLoading() {
        loadingSpinner.isRefreshing = false
    }
}
