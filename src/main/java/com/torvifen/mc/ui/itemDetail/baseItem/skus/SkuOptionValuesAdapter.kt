/*
 * Supplies the horizontal list of values for one option, creating a SkuOptionValueViewHolder per
 * row with itself as the subject those holders emit into. Its diff hooks identify a row by option
 * id plus value id and compare contents with the model's equals. Changes are applied by patching
 * only the chip text and background in place rather than rebinding. SkuOptionViewHolder listens to
 * its events and forwards them outward.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.SkuOptionValue

import kotlinx.android.synthetic.main.item_feature_value.view.*

class SkuOptionValuesAdapter : BaseAdapter<SkuOptionValue, SkuOptionValuesAdapter.Event>() {

    // Only one event exists: a tap on a value, identified by its optionValueId.
    sealed class Event {
        class FeatureValue(val optionValueId: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<SkuOptionValue, Event> {
        return SkuOptionValueViewHolder(parent, this)
    }

    override val emptyViewEnabled: Boolean = false

    // Both ids must match, so values that share an optionValueId under different options count as
    // different rows.
    override fun areItemsTheSame(oldItem: SkuOptionValue, newItem: SkuOptionValue): Boolean
            = oldItem.optionId == newItem.optionId && oldItem.optionValueId == newItem.optionValueId

    override fun areContentsTheSame(oldItem: SkuOptionValue, newItem: SkuOptionValue): Boolean
            = oldItem == newItem

    // The click subscription made in bind is left in place; it still emits the right id because a
    // matched row always has the same optionValueId.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: SkuOptionValue, newItem: SkuOptionValue) {
        if (viewHolder.itemView.featureValueTextView.text != newItem.value) {
            viewHolder.itemView.featureValueTextView.text = newItem.value
        }
        // The background is recomputed only when one of the two flags that choose it changed,
        // using the same priority as bind. A text-only change leaves the drawable untouched.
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
}
