package com.torvifen.mc.model.mc.cart

import java.math.BigDecimal

class CartItemQuantityCheck(val skus: List<Sku> = listOf(), canAdd: Boolean = false) {
    data class Sku(
        val skuId: String,
        val skuDescription: String,
        val stockLevel: BigDecimal?,
        val cartQt: BigDecimal, // Quantity of the sku SkuQt.qt already in the cart
        val addQt: BigDecimal, // Quantity in SkuQt that the user wants to add to the cart
    ) {
        val availableQt: BigDecimal? =
            stockLevel?.subtract(
                cartQt
            ) // Unbounded quantities can always be added
        /**
         * Adding exactly the remaining stock is allowed: stock 10, cart 7, add 3 leaves 0 and
         * passes, while add 4 leaves -1 and fails.
         */
        val canAdd: Boolean = availableQt?.subtract(addQt)?.let { it >= BigDecimal.ZERO } ?: true
    }

    // With no skus the given flag is kept, otherwise every sku must be addable
    val canAdd: Boolean = if (skus.isEmpty()) canAdd else skus.all { it.canAdd }
}
