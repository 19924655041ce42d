/*
 * Shows a product's features as a vertical list and its SKUs as a horizontal row in a bottom
 * sheet, both filled from the ProductDetailViewModel looked up for the productDetailNavigation
 * graph. onViewCreated hides both lists and attaches their adapters and layout managers. onResume
 * then subscribes to the view state, shows the lists and fills them. It also turns taps from
 * either adapter into view state updates that toggle a feature value or a SKU. viewModel is
 * assigned in onViewCreated and read in onResume, so that call order is required.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.android.ListItemDecorationHorizontal
import com.torvifen.mc.common.android.view.NotScrollingRecyclerView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import io.reactivex.Observable

class FeaturesDialog : BaseBottomSheetDialogFragment(R.layout.dialog_features) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val featuresAdapter = FeaturesAdapter()
    private val skusAdapter = SkusAdapter()

    /**
     * Read lazily by the navArgs delegate from the fragment's arguments the first time it is
     * accessed.
     */
    internal val args by navArgs<FeaturesDialogArgs>()
    private lateinit var viewModel: ProductDetailViewModel

    //Life Cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned here, before onResume subscribes to it, or the lateinit property throws
        // on access.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)

        // The lists and the SKU label stay hidden until the view state callback in onResume sets
        // them back to VISIBLE.
        requireView().findViewById<View>(R.id.featuresRecyclerView).visibility = View.GONE
        requireView().findViewById<View>(R.id.skuTextView).visibility = View.GONE
        requireView().findViewById<View>(R.id.skusRecyclerView).visibility = View.GONE

        // The features list is vertical, with a ListItemDecoration built from 10.
        requireView().findViewById<NotScrollingRecyclerView>(R.id.featuresRecyclerView).apply {
            adapter = featuresAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListItemDecoration(10))
        }

        requireView().findViewById<RecyclerView>(R.id.skusRecyclerView).apply {
            adapter = skusAdapter
            // Horizontal and not reversed, so the first SKU sits at the start of the row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ListItemDecorationHorizontal(10))
        }
    }


    /**
     * The subscriptions are set up here rather than in onViewCreated, so they are created again on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel
                .observeViewState()
                .observeOn(AppScheduler.main)
                .subscribeViewStateThenDispose {
                    requireView().findViewById<View>(R.id.featuresRecyclerView).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.skuTextView).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.skusRecyclerView).visibility = View.VISIBLE

                    // Sorting on a Boolean puts true after false, so descending order puts
                    // available SKUs first. The sort is stable, so [A unavailable, B available, C
                    // available] becomes [B, C, A].
                    skusAdapter.updateItems(it.skus.sortedByDescending { sku -> sku.available })
                    featuresAdapter.updateItems(it.features)

                    // Scrolls the row back to the start after the update. The safe cast skips this
                    // if the manager is not a LinearLayoutManager.
                    requireView()
                            .findViewById<RecyclerView>(R.id.skusRecyclerView)
                            .layoutManager
                            ?.let { it as? LinearLayoutManager }
                            ?.scrollToPosition(0)

                }

        // Each FeatureValue tap becomes a view state update keyed by its optionValueId, and
        // flatMap merges the resulting streams.
        featuresAdapter.adapterEvents
                .flatMap { event ->
                    when (event) {
                        is FeaturesAdapter.Event.FeatureValue -> viewModel.updateViewState { toggleFeatureValue(event.optionValueId) }
                    }
                }
                .subscribeResultThenDispose()

        // Only Sku events toggle a SKU. Any other Event subclass maps to an empty Observable and
        // changes nothing.
        skusAdapter.adapterEvents
                .flatMap { event ->

                    when (event) {
                        is SkusAdapter.Event.Sku -> {
                            viewModel.updateViewState { toggleSku(event.skuId) }
                        }
                        else -> {
                            Observable.empty()
                        }
                    }

                }
                .subscribeResultThenDispose()

    }



}
