/*
 * A bottom sheet that lists the SKU options of the item on show in a vertical list and its SKUs in
 * a horizontal list, backed by the view model of whichever of two navigation hosts is present.
 * onViewCreated picks the view model, hides the three views and wires each adapter to its
 * RecyclerView. onResume then fills both adapters from the view state and shows the views. It also
 * turns each adapter tap into a view-state update that toggles the tapped option value or SKU.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.android.ListItemDecorationHorizontal
import com.torvifen.mc.common.android.view.NotScrollingRecyclerView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel
import com.torvifen.mc.ui.itemDetail.standardItem.StandardItemViewModel

internal class SkusDialog : BaseBottomSheetDialogFragment(R.layout.dialog_features) {
    private val skuOptionsAdapter = SkuOptionsAdapter()
    private val skusAdapter = SkusAdapter()

    /**
     * Assigned in onViewCreated; onResume reads it, which works because a fragment's view is
     * created before it resumes.
     */
    private lateinit var viewModel: BaseItemViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If looking up the standard-item host throws, the composition host's courseChoice is used
        // instead; if both lookups fail, the exception from the fallback propagates.
        viewModel = kotlin.runCatching { getNavigationHostViewModel(R.id.itemDetailStandardNavigation, StandardItemViewModel::class) }
            .getOrElse { getNavigationHostViewModel(R.id.itemDetailCompositionNavigation, CompositionItemViewModel::class).courseChoice }

        // The lists and the SKU label stay hidden until the view-state callback in onResume makes
        // them visible.
        requireView().findViewById<View>(R.id.featuresRecyclerView).isVisible = false
        requireView().findViewById<View>(R.id.skuTextView).isVisible = false
        requireView().findViewById<View>(R.id.skusRecyclerView).isVisible = false

        val featuresRecyclerView = requireView().findViewById<NotScrollingRecyclerView>(R.id.featuresRecyclerView)
        featuresRecyclerView.adapter = skuOptionsAdapter
        featuresRecyclerView.layoutManager = LinearLayoutManager(featuresRecyclerView.context)
        featuresRecyclerView.addItemDecoration(ListItemDecoration(10))
        val skusRecyclerView = requireView().findViewById<RecyclerView>(R.id.skusRecyclerView)
        skusRecyclerView.adapter = skusAdapter
        // SKUs scroll sideways, while the options list uses a NotScrollingRecyclerView laid out
        // vertically.
        skusRecyclerView.layoutManager = LinearLayoutManager(skusRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        skusRecyclerView.addItemDecoration(ListItemDecorationHorizontal(10))
    }

    override fun onResume() {
        super.onResume()

        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose {
            requireView().findViewById<View>(R.id.featuresRecyclerView).isVisible = true
            requireView().findViewById<View>(R.id.skuTextView).isVisible = true
            requireView().findViewById<View>(R.id.skusRecyclerView).isVisible = true

            // Sorting by descending Boolean puts available SKUs first, and the stable sort keeps
            // the original order within each group: [A(unavailable), B(available), C(available)]
            // becomes [B, C, A]. The horizontal list is then scrolled back to its start.
            skusAdapter.updateItems(it.skus.sortedByDescending { sku -> sku.available })
            skuOptionsAdapter.updateItems(it.skuOptions)
            ((requireView().findViewById<RecyclerView>(R.id.skusRecyclerView).layoutManager) as? LinearLayoutManager)?.scrollToPosition(0)
        }

        // Each tap event is flat-mapped into a view-state update, so the options list is redrawn
        // from the new state rather than changed in place.
        skuOptionsAdapter.adapterEvents
            .flatMap { adapterEvent ->
                when (adapterEvent) {
                    is SkuOptionsAdapter.Event.FeatureValue -> viewModel.updateViewState { it.toggleSkuOptionValue(adapterEvent.optionValueId) }
                }
            }
            .subscribeResultThenDispose()

        // SKU taps go through the same pattern, toggling the SKU by its id.
        skusAdapter.adapterEvents
            .flatMap { adapterEvent ->
                when (adapterEvent) {
                    is SkusAdapter.Event.Sku -> viewModel.updateViewState { it.toggleSku(adapterEvent.skuId) }
                }
            }
            .subscribeResultThenDispose()
    }

    companion object {
        /**
         * The dialog is shown under the fixed tag "SkusDialog".
         */
        fun show(fragmentManager: FragmentManager) {
            SkusDialog().show(fragmentManager, "SkusDialog")
        }
    }
}
