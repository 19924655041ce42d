/*
 * Builds the cart screen's state from a possibly null Cart and works out all totals once, at
 * construction. The subtotal sums each item's total price. The variation then lowers that subtotal
 * by its percentage, and the result is checked against the minimum order amount.
 */
package com.torvifen.mc.ui.cart.state

import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.common.toPercentageString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mc.Cart
import java.math.BigDecimal

data class CartViewState(
    val items: List<CartItemViewState>,
    val isLogged: Boolean,
    val salePoint: String?,
    val minimumOrderAmount: BigDecimal?,
    val variation: BigDecimal?
) {
    companion object {
        /**
         * A null cart gives no items and a null sale point, minimum and variation. The cart!! is
         * reached only inside the lambda, which an empty list never calls.
         */
        fun from(cart: Cart?, logged: Boolean) = CartViewState(
            items = cart?.items.orEmpty().mapNotNull { CartItemViewState.from(cart!!, it.id) },
            isLogged = logged,
            salePoint = cart?.salesPointNameAndCity,
            minimumOrderAmount = cart?.minimumAmount,
            variation = cart?.variation
        )
    }

    val subTotal: BigDecimal = items.map { it.item.totalPrice }.sumBigDecimals()
    val displaySubTotal = subTotal.toPriceString()
    val displayVariation = variation?.toPercentageString()
    /**
     * A variation of 10 on a subtotal of 50 gives 50 × 0.90 = 45. Dividing by 100 always
     * terminates, so no rounding mode is needed.
     */
    val totalPrice: BigDecimal = variation?.let { subTotal * (BigDecimal.ONE - it.divide(BigDecimal(100))) } ?: subTotal
    val displayTotalPrice = totalPrice.toPriceString()
    /**
     * The check uses the total after variation, not the subtotal. For example, a 50 subtotal with
     * 10 off misses a 48 minimum.
     */
    val minimumAmountSatisfied = minimumOrderAmount == null || totalPrice >= minimumOrderAmount
    val displayMinimumAmount = minimumOrderAmount?.toPriceString()
}
