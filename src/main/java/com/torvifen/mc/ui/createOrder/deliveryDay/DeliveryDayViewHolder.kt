/*
 * Binds one delivery-day row: shows its display text, shows the image button when its day equals
 * the selection passed in at construction, and reports clicks to the adapter.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

import org.joda.time.LocalDate

class DeliveryDayViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<DeliveryDay>,
    private val selectedDeliveryDay: LocalDate?
) : BaseItemViewHolder<DeliveryDay, DeliveryDay>(parent, R.layout.item_selection, adapterSubject) {

    /**
     * Listeners are replaced on each bind, so a recycled row reports its newest item.
     */
    override fun bind(item: DeliveryDay, position: Int) {
        itemView.run {
            // Forwards the clicked day to the adapter's subject
            findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { onNext(item) }
            findViewById<TextView>(R.id.textView).text = item.display
            // With a null selection the button shows only for a row whose day is null.
            findViewById<ImageButton>(R.id.imageButton).visibility =
                if (item.day == selectedDeliveryDay) View.VISIBLE else View.GONE
        }
    }
}
