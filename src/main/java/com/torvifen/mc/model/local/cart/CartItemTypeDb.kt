/*
 * Names four kinds of cart item for the local cart; the constants carry no data.
 */
package com.torvifen.mc.model.local.cart

enum class CartItemTypeDb {
    STANDARD,
    MENU,
    COMPOSITION,
    COURSE_CHOICE
}
