/*
 * Renders each order as a list row and turns taps on the row, its pay button or its retry button
 * into Event objects passed to onNext. Both binding paths, a fresh bind in the view holder and a
 * diff-driven change in applyItemChange, call the same companion function, so every view and
 * listener is set the same way either way. Rows are matched by order id and compared by
 * whole-object equality.
 */
package com.torvifen.mc.ui.orders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_order.view.*

class McOrdersAdapter : BaseAdapter<McOrder, McOrdersAdapter.Event>() {

    // The events the fragment switches on; each one carries the order id, and the two payment
    // events also carry the amount to charge.
    sealed class Event {
        class OpenOrderDetail(val orderId: String) : Event()
        class OpenTsPayFragment(val orderId: String, val amount: BigDecimal) : Event()
        class OpenStripeFragment(val orderId: String, val amount: BigDecimal) : Event()
        class RetryOrderPayed(val orderId: String) : Event()
    }

    // Matching by id means an order whose status or payment fields change is treated as the same
    // row being updated, not removed and reinserted.
    override fun areItemsTheSame(oldItem: McOrder, newItem: McOrder) = oldItem.id == newItem.id

    // Relies on McOrder equality, so a difference in any compared field counts as a content change
    // and leads to applyItemChange.
    override fun areContentsTheSame(oldItem: McOrder, newItem: McOrder) = oldItem == newItem

    // Rebinds the existing row view in place with newItem, passing the adapter's own onNext so
    // taps reach the same event stream as rows bound through the view holder.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: McOrder, newItem: McOrder) {
        McOrderViewHolder.bindOrderViewHolder(viewHolder.itemView, newItem, ::onNext)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<McOrder, Event> =
        McOrderViewHolder(parent, this)

    class McOrderViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<Event>) :
        BaseItemViewHolder<McOrder, Event>(parent, R.layout.item_order, adapterSubject) {

        override fun bind(item: McOrder, position: Int) {
            bindOrderViewHolder(itemView, item, onNext)
        }

        companion object {
            /**
             * Every visibility is set in both directions and every listener is replaced, because a
             * recycled view keeps whatever the previous order left on it.
             */
            fun bindOrderViewHolder(itemView: View, item: McOrder, onNext: (Event)->Unit) {
                val salesPointName = item.salesPointName

                itemView.item_order_sales_point.text = item.salesPointName
                // Shown only when the name is non-empty and the flag is set; a null or empty name
                // with salesPointVisible true still gives GONE.
                itemView.item_order_sales_point.visibility = if (!salesPointName.isNullOrEmpty() && item.salesPointVisible) View.VISIBLE else View.GONE
                itemView.item_order_number.text = item.displayNumber
                itemView.item_order_status.text = item.displayStatus
                // displayStatusColor is a color resource id, resolved against the view's context
                // to an actual color.
                itemView.item_order_status.setTextColor(ContextCompat.getColor(itemView.item_order_status.context, item.displayStatusColor))
                itemView.order_rejection_reason.text = item.rejectionReason
                itemView.order_rejection_reason.visibility = if (item.rejectionReasonVisible) View.VISIBLE else View.GONE
                itemView.item_order_delivery.text = item.displayDeliveryType
                itemView.item_order_delivery_time.text = item.displayDeliveryTime
                // Hidden when displayDeliveryTime is an empty string, so an order with no time
                // leaves no blank line.
                itemView.item_order_delivery_time.visibility = if (item.displayDeliveryTime.isNotEmpty()) View.VISIBLE else View.GONE
                itemView.item_order_payment_tot.text = item.displayAmount
                itemView.item_order_payment_type.text = item.displayPaymentType
                itemView.item_order_payment_status.text = item.displayPaymentStatus
                itemView.item_order_payment_status.visibility = if (item.paymentStatusVisible) View.VISIBLE else View.GONE
                itemView.item_order_pay.visibility = if (item.payButtonVisible) View.VISIBLE else View.GONE

                // The pay listener is built from this item, so the id and amount captured are the
                // ones shown in this row.
                if (item.payButtonVisible) {
                    itemView.item_order_pay.setOnClickListener {
                        val event =
                            if (item.paymentType == McExternalOrdersPaymentType.STRIPE) {
                                Event.OpenStripeFragment(item.id, item.amount)
                            } else {
                                Event.OpenTsPayFragment(item.id, item.amount)
                            }
                        onNext(event)
                    }
                } else {
                    // Replaces any listener left from a previously bound order, so a recycled row
                    // cannot fire a payment event with a stale id.
                    itemView.item_order_pay.setOnClickListener { }
                }

                // The internal payment status and the retry button share one flag, so they always
                // appear and disappear together.
                itemView.item_order_internal_payment_status.visibility = if (item.retryButtonVisible) View.VISIBLE else View.GONE
                itemView.item_order_retry.visibility = if (item.retryButtonVisible) View.VISIBLE else View.GONE

                if (item.retryButtonVisible) {
                    itemView.item_order_retry.setOnClickListener {
                        onNext(
                            Event.RetryOrderPayed(
                                item.id
                            )
                        )
                    }
                } else {
                    // Same reason as the pay button: clears the retry listener a recycled row may
                    // still hold.
                    itemView.item_order_retry.setOnClickListener { }
                }

                // The whole row opens the detail screen whatever the button state, and is rebound
                // each time so the captured id is current.
                itemView.item_order_container.setOnClickListener {
                    onNext(
                        Event.OpenOrderDetail(
                            item.id
                        )
                    )
                }
            }
        }
    }
}
