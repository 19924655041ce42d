/*
 * Renders one payment type row: the label, an insufficient-credit note shown only when the item is
 * flagged, and a check image shown only for the selected entry. Its click listener is built from
 * the item, this holder and the value 1.
 */
package com.torvifen.mc.ui.createOrder.paymentType

import android.view.View
import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import kotlinx.android.synthetic.main.item_payment_type.view.*
import unnamed.ClickDispatcher

class DeliveryTypeViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<CreateOrderPaymentType>
) : BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType>(parent, R.layout.item_payment_type, adapterSubject) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(item: CreateOrderPaymentType, position: Int) {
        itemView.linearLayout.setOnClickListener(ClickDispatcher(item, this, 1))
        itemView.displayTextView.text = item.display
        // GONE rather than INVISIBLE collapses the note, so rows without a credit problem take no
        // space; the text below is set either way.
        itemView.creditTextView.visibility = if (item.insufficientCredit) View.VISIBLE else View.GONE
        itemView.creditTextView.text = item.displayInsufficientCredit
        itemView.imageView.visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
