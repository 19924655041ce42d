/*
 * Checks CartViewState.from against worked numbers. Two lines of 10 × 2 and 5 × 1 give a subtotal
 * of 25. A variation of 10 takes 10% off, for a total of 22.5, which falls below the minimum of
 * 23. With both values null, the minimum counts as met. A null cart gives no lines, no sale point
 * and a met minimum.
 */
package com.torvifen.mc.ui.cart.state

import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class CartViewStateTest {

    /**
     * Only the id, price and quantity vary between lines.
     */
    private fun item(id: Long, price: String, qt: String) =
        CartItem.from(ItemType.STANDARD, id, "cat", "item$id", "sku$id", "Item", "Sku", false, null, "tax", "dep", null, false, false,
            BigDecimal(price), null, BigDecimal(qt), emptyList(), emptyList(), emptyList(), 1)

    private val items = listOf(item(1, "10", "2"), item(2, "5", "1"))

    @Test
    fun totalTakesThePercentageVariationOffTheSubtotalAndIsCheckedAgainstTheMinimum() {
        val state = CartViewState.from(Cart(items, "Shop;Town", BigDecimal("23"), BigDecimal("10")), true)

        assertEquals(2, state.items.size)
        // compareTo is used because BigDecimal equals also compares scale.
        assertEquals(0, BigDecimal("25").compareTo(state.subTotal))
        assertEquals(0, BigDecimal("22.5").compareTo(state.totalPrice))
        assertFalse(state.minimumAmountSatisfied)
        assertTrue(CartViewState.from(Cart(items, "Shop;Town", null, null), true).minimumAmountSatisfied)
    }

    @Test
    fun noCartIsAnEmptyCart() {
        val state = CartViewState.from(null, false)

        assertTrue(state.items.isEmpty())
        assertEquals(null, state.salePoint)
        assertTrue(state.minimumAmountSatisfied)
    }
}
