/*
 * Holds one external order and derives what a screen needs to show it: which of the cancel, pay
 * and retry buttons and the rejection reason appear, plus localized text for delivery time,
 * delivery type, payment status and type, status, amount and number. The flags, sales point name
 * and currency are plain initialized properties, so they are computed once when the object is
 * built, and a copy() computes them again. The display getters run again on every read and resolve
 * string resources through getString, so that lookup must be ready whenever they are read. The
 * status color getter returns a color resource id, not a resolved color.
 */
package com.torvifen.mc.model.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.SalesPoint
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.displayShortTime
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.singleton.getString
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.Currency

data class McOrder(
    val id: String,
    val number: Long,
    val status: McExternalWorkflowStatus,
    val deliveryMode: McDeliveryMode,
    val deliveryTime: DateTime?,
    val amount: BigDecimal,
    val paymentType: McExternalOrdersPaymentType,
    val paymentStatus: McPrepaymentStatus?,
    val orderPayedPending: Boolean,
    val rejectionReason: String?,
    val salesPoint: SalesPoint?,
    val salesPointVisible: Boolean,
    val note: String?
) {
    /**
     * Cancelling is offered only while the order is still REQUESTED, whatever its payment state.
     */
    val cancelButtonVisible = status == McExternalWorkflowStatus.REQUESTED
    /**
     * Pay and retry need the same three conditions (payment type TSPAY or STRIPE, prepayment
     * WAITING, order REQUESTED) and differ only in orderPayedPending, so at most one is true. For
     * example, STRIPE, WAITING, REQUESTED with pending false shows pay, and with pending true
     * shows retry.
     */
    val payButtonVisible = (paymentType == McExternalOrdersPaymentType.TSPAY || paymentType == McExternalOrdersPaymentType.STRIPE) &&
                           paymentStatus == McPrepaymentStatus.WAITING &&
                           status == McExternalWorkflowStatus.REQUESTED &&
                           !orderPayedPending
    val retryButtonVisible = (paymentType == McExternalOrdersPaymentType.TSPAY || paymentType == McExternalOrdersPaymentType.STRIPE) &&
                             paymentStatus == McPrepaymentStatus.WAITING &&
                             status == McExternalWorkflowStatus.REQUESTED &&
                             orderPayedPending
    /**
     * Both checks are needed: a reason that comes with a CANCELED or any other non-REJECTED status
     * stays hidden.
     */
    val rejectionReasonVisible = rejectionReason != null && status == McExternalWorkflowStatus.REJECTED
    /**
     * Uses the name of the first fidelity sales point only. It is null when the sales point is
     * missing or its list is empty.
     */
    val salesPointName = salesPoint?.fidelitySalesPoints?.firstOrNull()?.name
    /**
     * Null when any link in the chain is missing. A code that Currency.getInstance does not
     * recognize makes it throw, and this happens while the object is being built.
     */
    val currency = salesPoint?.account?.currency?.code?.let { Currency.getInstance(it) }

    val displayDeliveryTime: String
        get() {
            // The date gets a trailing space only when it exists, so the result is "date time", or
            // "" when deliveryTime is null.
            val displayDate = deliveryTime?.displayShortDate()?.let { it + " " } ?: ""
            val displayTime = deliveryTime?.let { it.displayShortTime() } ?: ""
            return displayDate + displayTime
        }

    val displayDeliveryType: String
        get() {
            // These mappings use when as an expression over enums, so adding an enum constant
            // fails compilation until a branch is added here.
            val id = when(deliveryMode) {
                McDeliveryMode.DELIVERY -> R.string.order_delivery_type_shipping
                McDeliveryMode.PICKUP -> R.string.order_delivery_type_pick_up
                McDeliveryMode.TABLE -> R.string.order_delivery_type_table
                McDeliveryMode.OTHER -> R.string.order_delivery_type_other
            }
            return getString(id)
        }

    val displayPaymentStatus: String
        get() {
            // A null status returns "" early instead of resolving a resource. This can be shown,
            // because paymentStatusVisible is also true when only orderPayedPending is set.
            val id = when(paymentStatus) {
                McPrepaymentStatus.WAITING -> R.string.order_payment_status_waiting
                McPrepaymentStatus.PAYED -> R.string.order_payment_status_payed
                McPrepaymentStatus.AUTHORIZED -> R.string.order_payment_status_authorized
                McPrepaymentStatus.FAILED -> R.string.order_payment_status_failed
                McPrepaymentStatus.REFUNDED -> R.string.order_payment_status_refunded
                null -> return ""
            }
            return getString(id)
        }

    val displayPaymentType: String
        get() {
            val id = when(paymentType) {
                McExternalOrdersPaymentType.CN_CREDIT -> R.string.order_payment_short_type_prepaid
                McExternalOrdersPaymentType.TSPAY -> R.string.order_payment_short_type_ts_pay
                McExternalOrdersPaymentType.STRIPE -> R.string.order_payment_short_type_stripe
                McExternalOrdersPaymentType.CASH_ON_DELIVERY -> R.string.order_payment_short_type_cash_on_delivery
                McExternalOrdersPaymentType.CASH_ON_TABLE -> R.string.order_payment_short_type_cash_on_table
            }
            return getString(id)
        }

    val displayStatus: String
        get() {
            val id = when(status) {
                McExternalWorkflowStatus.ACCEPTED -> R.string.order_status_accepted
                McExternalWorkflowStatus.CANCELED -> R.string.order_status_canceled
                McExternalWorkflowStatus.COMPLETED -> R.string.order_status_completed
                McExternalWorkflowStatus.DELIVERING -> R.string.order_status_delivering
                McExternalWorkflowStatus.PROCESSING -> R.string.order_status_processing
                McExternalWorkflowStatus.READY -> R.string.order_status_ready
                McExternalWorkflowStatus.REJECTED -> R.string.order_status_rejected
                McExternalWorkflowStatus.REQUESTED -> R.string.order_status_requested
                McExternalWorkflowStatus.SHIPPED -> R.string.order_status_shipped
                McExternalWorkflowStatus.SHIPPING -> R.string.order_status_shipping
            }
            return getString(id)
        }

    val displayStatusColor: Int
        get() {
            // Yields an R.color id that the caller must resolve to an actual color.
            val id = when(status) {
                McExternalWorkflowStatus.ACCEPTED -> R.color.order_status_accepted
                McExternalWorkflowStatus.CANCELED -> R.color.order_status_canceled
                McExternalWorkflowStatus.COMPLETED -> R.color.order_status_completed
                McExternalWorkflowStatus.DELIVERING -> R.color.order_status_delivering
                McExternalWorkflowStatus.PROCESSING -> R.color.order_status_processing
                McExternalWorkflowStatus.READY -> R.color.order_status_ready
                McExternalWorkflowStatus.REJECTED -> R.color.order_status_rejected
                McExternalWorkflowStatus.REQUESTED -> R.color.order_status_requested
                McExternalWorkflowStatus.SHIPPED -> R.color.order_status_shipped
                McExternalWorkflowStatus.SHIPPING -> R.color.order_status_shipping
            }
            return id
        }

    val displayAmount: String
        get() = amount.toPriceString(currency)

    val displayNumber: String
        get() = getString(R.string.order_list_order_no, number.toString())

    val paymentStatusVisible: Boolean
        get() = paymentStatus != null || orderPayedPending
}
