/*
 * Immutable record that pairs a choice id with the CartItem it selects.
 */
package com.torvifen.mc.model.mc.cart

data class CourseChoice(val id: String, val choice: CartItem)
