/*
 * Holds an order with its bill rows and an offline-only flag. Copying is enabled only when that
 * flag is set and at least one row carries a cart item to copy. BillItem.from drops entity rows
 * that lack a row number, quantity or price, and stores the result of CartItem.from as copyItem.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.model.mc.cart.CartItem
import java.math.BigDecimal
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItem as BillItemEntity

data class McOrderDetail(
    val order: McOrder,
    val billItems: List<BillItem>,
    val isLimitedToOffline: Boolean
) {
    /**
     * Another name for billItems; it returns the same list, not a copy.
     */
    val orderItems: List<BillItem> get() = billItems
    // lines are copied to the cart of the one sales point the app buys from
    val copyEnabled = isLimitedToOffline && billItems.any { it.copyItem != null }
    /**
     * Same value as copyEnabled; both are computed once, when the object is built.
     */
    val copyButtonVisible = copyEnabled

    data class BillItem(
        val rowNumber: Int,
        val idSku: String?,
        val description: String?,
        val quantity: BigDecimal,
        val price: BigDecimal,
        val note: String?,
        val copyItem: CartItem? = null
    ) {
        companion object {
            // Rows without number, quantity or price are left out
            fun from(billItem: BillItemEntity): BillItem? = with(billItem) {
                BillItem(
                    rowNumber ?: return null,
                    idSku,
                    sku?.descriptionLabel,
                    quantity ?: return null,
                    price ?: return null,
                    note,
                    CartItem.from(billItem)
                )
            }
        }
    }
}
