/*
 * Feeds a horizontal row of FeatureValue items into FeatureValueViewHolder and republishes their
 * taps as Event.FeatureValue. Diffing matches items by optionId and compares their contents with
 * equality. applyItemChange patches the text and outline background of an already bound view in
 * place instead of rebinding it.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

import kotlinx.android.synthetic.main.item_feature_value.view.*

internal class FeatureValuesAdapter : BaseAdapter<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>() {

  // The only event is a tap on a value, identified by its optionValueId.
  sealed class Event {
    class FeatureValue(val optionValueId: String) : Event()
  }

  override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.FeatureValue, Event> = FeatureValueViewHolder(parent, this)

  // Identity is optionId, so values that share one optionId count as the same item for diffing.
  override fun areItemsTheSame(oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue): Boolean {
    return oldItem.optionId == newItem.optionId
  }

  override fun areContentsTheSame(oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue): Boolean {
    return oldItem == newItem
  }

  override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue) {
    if (viewHolder.itemView.featureValueTextView.text != newItem.value) {
      viewHolder.itemView.featureValueTextView.text = newItem.value
    }

    // The background is reset only when selected or available changed, using the same selected,
    // available, dashed order as the view holder's bind.
    if (oldItem.selected != newItem.selected || oldItem.available != newItem.available) {
      if (newItem.selected) {
        viewHolder.itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined_selected)
      } else if (newItem.available) {
        viewHolder.itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined)
      } else {
        viewHolder.itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined_dashed)
      }
    }
  }

  override val emptyViewEnabled: Boolean = false

}
