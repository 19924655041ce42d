/*
 * Lets one Room query fill a cart item and its stock row together.
 */
package com.torvifen.mc.model.local.cart

import androidx.room.Embedded

class CartItemFullDb {
    @Embedded
    lateinit var item: CartItemDb

    @Embedded
    lateinit var sku: CartStockLevelDb
}
