/*
 * Describes one payment option on the order form, with the amount it must cover and the customer's
 * available credit, and derives the insufficient-credit message.
 */
package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal

data class CreateOrderPaymentType(
    val paymentType: PaymentType,
    val display: String,
    val amount: BigDecimal,
    val selected: Boolean,
    val available: Boolean,
    val creditAvailable: BigDecimal?
) {
    // the customer's credit does not cover the order
    val insufficientCredit = creditAvailable != null && creditAvailable < amount
    /**
     * Credit of 10 against an amount of 12.50 gives a message with 10 formatted as a price. A null
     * credit, or credit of at least the amount, gives null.
     */
    val displayInsufficientCredit: String? =
        if (insufficientCredit) getString(R.string.order_payment_insufficient_credit, creditAvailable!!.toPriceString()) else null
}
