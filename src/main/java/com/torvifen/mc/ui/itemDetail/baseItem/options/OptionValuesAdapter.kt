/*
 * Adapter for one option's list of values, creating OptionValueViewHolder rows. Rows are
 * identified by the pair of optionId and optionValueId, so a value keeps its row across updates
 * even when its text, price or selection changes. Changed rows are patched in place by
 * applyItemChange instead of being rebound.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue

import kotlinx.android.synthetic.main.item_option_value.view.*

class OptionValuesAdapter() : BaseAdapter<OptionValue, String>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<OptionValue, String> = OptionValueViewHolder(parent, this)

    override fun areItemsTheSame(oldItem: OptionValue, newItem: OptionValue): Boolean {
        // Both ids are compared because a value id alone may be shared across different options.
        return oldItem.optionId == newItem.optionId && oldItem.optionValueId == newItem.optionValueId
    }

    override fun areContentsTheSame(oldItem: OptionValue, newItem: OptionValue): Boolean {
        return oldItem == newItem
    }

    // Writes only the fields that differ, avoiding needless redraws of unchanged views.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: OptionValue, newItem: OptionValue) {
        val itemView = viewHolder.itemView
        if(itemView.optionValueTextView.text != newItem.displayValue) {
            itemView.optionValueTextView.text = newItem.displayValue
        }
        // The background is switched only when selection flips, for example deselecting a value
        // sets the plain outlined drawable.
        if(oldItem.selected != newItem.selected) {
            if(newItem.selected) {
                itemView.optionValueConstraintLayout.setBackgroundResource(R.drawable.bg_outlined_selected)
            } else {
                itemView.optionValueConstraintLayout.setBackgroundResource(R.drawable.bg_outlined)
            }
        }
        if(itemView.optionValuePriceTextView.text != newItem.displayPrice) {
            itemView.optionValuePriceTextView.text = newItem.displayPrice
        }
    }

}
