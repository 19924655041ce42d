/*
 * Feeds payment type rows to a list, and every view type gets a DeliveryTypeViewHolder. During
 * diffing, two entries count as the same row when their paymentType matches, and as unchanged only
 * when the whole objects are equal. For a changed row, applyItemChange rewrites the existing views
 * in place with the same field mapping that the holder's bind uses.
 */
package com.torvifen.mc.ui.createOrder.paymentType

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import kotlinx.android.synthetic.main.item_payment_type.view.*
import unnamed.ClickHandler2

class PaymentTypeAdapter : BaseAdapter<CreateOrderPaymentType, CreateOrderPaymentType>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType> = DeliveryTypeViewHolder(
        parent,
        this
    )

    /**
     * Keying on paymentType lets a row whose selection or credit flag flips be updated in place
     * instead of removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType): Boolean {
        return oldItem.paymentType == newItem.paymentType
    }

    override fun areContentsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType): Boolean {
        return oldItem == newItem
    }

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType) = with(viewHolder.itemView) {
        linearLayout.setOnClickListener(ClickHandler2(newItem, this@PaymentTypeAdapter, 1))
        displayTextView.text = newItem.display
        creditTextView.visibility = if (newItem.insufficientCredit) View.VISIBLE else View.GONE
        creditTextView.text = newItem.displayInsufficientCredit
        imageView.visibility = if (newItem.selected) View.VISIBLE else View.GONE
    }
}
