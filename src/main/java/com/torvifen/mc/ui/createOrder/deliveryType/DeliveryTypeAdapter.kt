/*
 * Lists delivery types, keying rows on their type field and reusing each row's views to refresh
 * its label and selection marker when that entry changes.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType
import kotlinx.android.synthetic.main.item_selection.view.*

internal class DeliveryTypeAdapter : BaseAdapter<DeliveryType, DeliveryType>() {

	// Keying on type keeps a row's identity when only its selected flag flips, so the row is
	// updated rather than replaced.
	override fun areItemsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean = oldItem.type == newItem.type

	override fun areContentsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean = oldItem == newItem

	override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DeliveryType, DeliveryType> = DeliveryTypeViewHolder(parent, this)

	override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DeliveryType, newItem: DeliveryType) {
		with(viewHolder.itemView) {
			textView.text = newItem.displayType
			imageButton.visibility = if (newItem.selected) View.VISIBLE else View.GONE
		}
	}
}
