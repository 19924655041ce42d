/*
 * Cart items with the sales point label, an optional minimum amount and an optional variation.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.model.mc.cart.CartItem
import java.math.BigDecimal

data class Cart(
    val items: List<CartItem>,
    val salesPointNameAndCity: String?,
    val minimumAmount: BigDecimal?,
    val variation: BigDecimal?
)
