/*
 * Binds one delivery type to an item_selection row: the label shows displayType, the marker image
 * is shown only when the entry is selected, and a tap on the row forwards the item to the adapter
 * subject.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.view.View
import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType
import kotlinx.android.synthetic.main.item_selection.view.*

internal class DeliveryTypeViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<DeliveryType>) : BaseItemViewHolder<DeliveryType, DeliveryType>(
	parent = parent,
	layoutId = R.layout.item_selection,
	adapterSubject = adapterSubject
) {
	companion object {
		const val defaultIndex = 0
	}

	override fun bind(item: DeliveryType, position: Int) = with(itemView) {
		linearLayout.setOnClickListener {
			onNext(item)
		}
		textView.text = item.displayType
		imageButton.visibility = if (item.selected) View.VISIBLE else View.GONE
	}
}
