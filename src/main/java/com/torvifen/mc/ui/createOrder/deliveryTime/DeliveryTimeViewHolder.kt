/*
 * Binds one delivery time row and shows the range's short time. It shows the image button only
 * when the item equals the selection given at construction. Clicks on the row are passed to the
 * adapter subject through onNext.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.view.ViewGroup

import androidx.core.view.isVisible

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

import kotlinx.android.synthetic.main.item_selection.view.*

class DeliveryTimeViewHolder(parent: ViewGroup,
                             adapterSubject: ISubjectAdapter<DateTimeRange>,
                             private val selectedTime: DateTimeRange?) :
        BaseItemViewHolder<DateTimeRange, DateTimeRange>(parent, R.layout.item_selection, adapterSubject) {

    override fun bind(item: DateTimeRange, position: Int) {
        itemView.apply {
            linearLayout.setOnClickListener { onNext(item) }
            textView.text = item.displayShortTime()
            imageButton.isVisible = item == selectedTime
        }
    }

    companion object {
        const val defaultViewType: Int = 0
    }
}
