/*
 * Renders delivery time ranges as selectable rows and shows the image button only on the row equal
 * to selectedDeliveryTime. New rows are built as DeliveryTimeViewHolder, which get this adapter as
 * their click subject and the selection as it is at creation. applyItemChange redraws text and
 * marker from the current selection.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

import kotlinx.android.synthetic.main.item_selection.view.*

class DeliveryTimeAdapter : BaseAdapter<DateTimeRange, DateTimeRange>() {

    // Compared by equality, so it marks a row only if its delivery type also matches. Null marks
    // no row.
    var selectedDeliveryTime: DateTimeRange? = null

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DateTimeRange, newItem: DateTimeRange) {
        viewHolder.itemView.apply {
            textView.text = newItem.displayShortTime()
            imageButton.isVisible = newItem == selectedDeliveryTime
        }
    }

    override fun areContentsTheSame(oldItem: DateTimeRange, newItem: DateTimeRange): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: DateTimeRange, newItem: DateTimeRange): Boolean = oldItem == newItem
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DateTimeRange, DateTimeRange> = DeliveryTimeViewHolder(parent, this, selectedDeliveryTime)
}
