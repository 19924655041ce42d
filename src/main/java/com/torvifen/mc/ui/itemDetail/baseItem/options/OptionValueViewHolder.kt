/*
 * Binds one option value row: its label, its price and an outlined background that uses the
 * selected variant when the value is selected. Tapping the row emits the value's optionValueId
 * through the holder's adapter subject, which is how selections leave the options list.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.view.ViewGroup

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue

import kotlinx.android.synthetic.main.item_option_value.view.*

class OptionValueViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<String>) : BaseItemViewHolder<OptionValue, String>(parent, R.layout.item_option_value, adapterSubject) {

    companion object { const val VIEW_TYPE = 0 }

    override fun bind(item: OptionValue, position: Int) {
        itemView.optionValueTextView.text = item.displayValue
        itemView.optionValuePriceTextView.text = item.displayPrice
        if(item.selected) {
            itemView.optionValueConstraintLayout.setBackgroundResource(R.drawable.bg_outlined_selected)
        } else {
            itemView.optionValueConstraintLayout.setBackgroundResource(R.drawable.bg_outlined)
        }
        // The listener is replaced on every bind, so it always emits the id of the item bound
        // last.
        itemView.optionValueConstraintLayout.setOnClickListener { onNext(item.optionValueId) }
    }

}
