/*
 * Shows one chosen option value with its price and lets the user remove it. Clicks on the remove
 * icon are throttled and handed to OptionValueRemoveConsumer, together with this holder and the
 * item.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue
import unnamed.OptionValueRemoveConsumer

class BaseItemOptionValueViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<BaseItemOptionValuesAdapter.Event>
) : BaseItemViewHolder<OptionValue, BaseItemOptionValuesAdapter.Event>(parent, R.layout.item_product_option_value, adapterSubject) {

    override fun bind(item: OptionValue, position: Int) {
        itemView.findViewById<TextView>(R.id.optionValueTextView).text = item.displayValue
        itemView.findViewById<TextView>(R.id.priceTextView).text = item.displayPrice
        // A new subscription is made on every bind, and the consumer receives the item bound at
        // that time.
        itemView.findViewById<ImageView>(R.id.removeImageView).throttleClicks()
            .subscribe(OptionValueRemoveConsumer(this, item))
    }
}
