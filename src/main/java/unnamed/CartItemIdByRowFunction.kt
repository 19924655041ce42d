/*
 * Finds the first order item with the given rowNumber and returns its cartItemId, or null.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrder

class CartItemIdByRowFunction(private val order: CreateOrder) : (Int) -> Long? {

    override fun invoke(rowNumber: Int) = order.items.find { it.rowNumber == rowNumber }?.cartItemId
}
