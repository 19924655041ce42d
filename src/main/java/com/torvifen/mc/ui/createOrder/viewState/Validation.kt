/*
 * Lists the form checks an order can fail and maps form values to displayed text. A failed flag
 * maps to a required-field message, and each payment type maps to a short label.
 */
package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.singleton.getString

// the first field of the form that stops the order
enum class Validation {
    DELIVERY_TYPE,
    ADDRESS_NULL,
    ADDRESS_NOT_LOCATED,
    ADDRESS_MAX_DISTANCE,
    TABLE_NULL,
    OTHER_DESTINATION_NULL,
    DELIVERY_DUE_DAY,
    DELIVERY_DUE_TIME,
    PAYMENT_TYPE,
    PHONE_NUMBER,
    NAME,
    INVALID_AMOUNT
}

/**
 * True means the field is missing and gives the shared required message; false gives null, meaning
 * no error is shown.
 */
fun Boolean.toDisplayError(): String? = if (this) getString(R.string.order_field_required) else null

fun display(paymentType: PaymentType): String = getString(
    when (paymentType) {
        PaymentType.CN_CREDIT -> R.string.order_payment_short_type_prepaid
        PaymentType.TSPAY -> R.string.order_payment_short_type_ts_pay
        PaymentType.STRIPE -> R.string.order_payment_short_type_stripe
        PaymentType.CASH_ON_DELIVERY -> R.string.order_payment_short_type_cash_on_delivery
        PaymentType.CASH_ON_TABLE -> R.string.order_payment_short_type_cash_on_table
    }
)
