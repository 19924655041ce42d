/*
 * Lists delivery days for selection, showing the image button only on the row whose day equals
 * selectedDeliveryDay. Rows are matched across updates by their day, and a matched row whose item
 * changed is redrawn in place through applyItemChange.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

import org.joda.time.LocalDate

class DeliveryDayAdapter : BaseAdapter<DeliveryDay, DeliveryDay>() {

    /**
     * Each holder copies this value when it is created, so later changes reach existing rows only
     * through applyItemChange.
     */
    var selectedDeliveryDay: LocalDate? = null

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DeliveryDay, DeliveryDay> {
        return DeliveryDayViewHolder(parent, this, selectedDeliveryDay)
    }

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DeliveryDay, newItem: DeliveryDay) {
        viewHolder.itemView.run {
            findViewById<TextView>(R.id.textView).text = newItem.display
            findViewById<ImageButton>(R.id.imageButton).visibility =
                if (newItem.day == selectedDeliveryDay) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same day means same row, even if its display text differs.
     */
    override fun areItemsTheSame(oldItem: DeliveryDay, newItem: DeliveryDay) = oldItem.day == newItem.day

    override fun areContentsTheSame(oldItem: DeliveryDay, newItem: DeliveryDay) = oldItem == newItem
}
