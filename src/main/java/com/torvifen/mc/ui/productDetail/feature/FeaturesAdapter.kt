/*
 * Lists the product's option features, one FeatureViewHolder each, and passes value-tap events
 * from the nested rows up as Event.FeatureValue. Items match by optionId, and changed contents are
 * applied in place to the label and to the nested value adapter.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

import kotlinx.android.synthetic.main.item_feature.view.*

internal class FeaturesAdapter : BaseAdapter<ProductDetailViewState.Feature, FeaturesAdapter.Event>() {

  sealed class Event {
    class FeatureValue(val optionValueId: String) : Event()
  }

  override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.Feature, Event> = FeatureViewHolder(parent, this)

  // Features with the same optionId are treated as the same row, so that row is updated rather
  // than replaced.
  override fun areItemsTheSame(oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature): Boolean {
    return oldItem.optionId == newItem.optionId
  }

  override fun areContentsTheSame(oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature): Boolean {
    return oldItem == newItem
  }

  override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature) {
    if (viewHolder.itemView.optionTextView.text != newItem.optionDescription) {
      viewHolder.itemView.optionTextView.text = newItem.optionDescription
    }

    // Nested values are pushed only when the list differs, and the as? cast skips the update if
    // the recycler has no FeatureValuesAdapter attached.
    if (oldItem.values != newItem.values) {
      (viewHolder.itemView.featureValuesRecyclerView.adapter as? FeatureValuesAdapter)?.updateItems(newItem.values)
    }
  }

  override val emptyViewEnabled: Boolean = false

}
