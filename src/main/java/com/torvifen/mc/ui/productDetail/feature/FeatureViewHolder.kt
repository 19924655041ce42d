/*
 * Shows one product option as a label above a horizontal list of its values, and each row owns its
 * own nested FeatureValuesAdapter. Value taps from the nested adapter are re-emitted upward as
 * FeaturesAdapter events with the same optionValueId.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.mc.common.android.ListItemDecorationHorizontal
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

import kotlinx.android.synthetic.main.item_feature.view.*

internal class FeatureViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<FeaturesAdapter.Event>) : BaseItemViewHolder<ProductDetailViewState.Feature, FeaturesAdapter.Event>(parent, R.layout.item_feature, adapterSubject) {
  private val featureValuesAdapter = FeatureValuesAdapter()

  init {
    itemView.featureValuesRecyclerView.apply {
      adapter = featureValuesAdapter
      layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
      addItemDecoration(ListItemDecorationHorizontal(10))
    }

    // The cast holds because FeatureValuesAdapter.Event has FeatureValue as its only subclass.
    featureValuesAdapter.adapterEvents.subscribe { event: FeatureValuesAdapter.Event ->
      onNext(FeaturesAdapter.Event.FeatureValue((event as FeatureValuesAdapter.Event.FeatureValue).optionValueId))
    }
  }


  override fun bind(item: ProductDetailViewState.Feature, position: Int) {
    itemView.optionTextView.text = item.optionDescription

    featureValuesAdapter.updateItems(item.values)

    // Scrolls so the first selected value is visible. With no selected value, indexOfFirst returns
    // -1 and the scroll position is left as it was.
    val pos = item.values.indexOfFirst { it.selected }
    if (pos != -1) {
      itemView.featureValuesRecyclerView.layoutManager?.scrollToPosition(pos)
    }
  }

}
