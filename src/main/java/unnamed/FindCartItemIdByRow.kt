/*
 * Returns the cartItemId of the first order item with the given row number, or null.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrder

class FindCartItemIdByRow(
    private val order: CreateOrder
) : (Number) -> Long? {
    /**
     * toInt truncates, so 2.7 matches row 2.
     */
    override fun invoke(p1: Number) = order.items.firstOrNull { it.rowNumber == p1.toInt() }?.cartItemId
}
