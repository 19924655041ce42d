/*
 * Pairs a course option's id with the cart item holding its quantity.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.state

import com.torvifen.mc.model.mc.cart.CartItem

data class CourseChoice(
    val id: String,
    val cartItem: CartItem
)
