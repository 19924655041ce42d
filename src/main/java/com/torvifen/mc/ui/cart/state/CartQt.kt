/*
 * Holds one SKU's stock level against its requested cart quantity.
 */
package com.torvifen.mc.ui.cart.state

import java.math.BigDecimal

data class CartQt(
    val skuId: String,
    val skuDescription: String,
    val stockLevel: BigDecimal,
    val cartQt: BigDecimal
)
