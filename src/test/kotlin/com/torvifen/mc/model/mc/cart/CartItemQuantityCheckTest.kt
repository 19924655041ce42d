/*
 * Checks that CartItemQuantityCheck allows adding only while every sku fits within its stock after
 * the cart quantity, and that a null stock sets no limit.
 */
package com.torvifen.mc.model.mc.cart

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class CartItemQuantityCheckTest {

    @Test
    fun skuCanBeAddedOnlyWithinTheStockLeftAfterTheCart() {
        // Stock 5 with 3 in the cart leaves 2, so adding 3 fails and adding 2 passes; the
        // unbounded sku passes whatever its amounts.
        val limited = CartItemQuantityCheck.Sku("sku", "Sku", BigDecimal(5), cartQt = BigDecimal(3), addQt = BigDecimal(3))
        val unbounded = CartItemQuantityCheck.Sku("sku2", "Sku 2", null, cartQt = BigDecimal(30), addQt = BigDecimal(3))

        assertFalse(CartItemQuantityCheck(listOf(limited, unbounded)).canAdd)
        assertTrue(CartItemQuantityCheck(listOf(limited.copy(addQt = BigDecimal(2)), unbounded)).canAdd)
    }
}
