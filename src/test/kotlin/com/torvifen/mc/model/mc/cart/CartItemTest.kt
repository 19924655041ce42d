/*
 * Checks the price arithmetic of CartItem.from. A standard item adds absolute option amounts first
 * and then percentages of that result, and its total is price times quantity. A menu adds its
 * course choices without their sku price.
 */
package com.torvifen.mc.model.mc.cart

import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.item.ItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CartItemTest {

    /**
     * Only type, price, quantity, options and courses vary; every other argument is fixed.
     */
    private fun item(type: ItemType, price: String, qt: String, options: List<OptionValue> = emptyList(), courses: List<Course> = emptyList()) =
        CartItem.from(type, 0L, "cat", "item", "sku", "Item", "Sku", false, null, "tax", "dep", null, false, false,
            BigDecimal(price), null, BigDecimal(qt), options, emptyList(), courses, 1)

    private fun option(price: OptionPrice) = OptionValue("ov", McOptionValueType.POSITIVE, "Extra", price)

    @Test
    fun standardItemAddsAbsoluteThenPercentageOptionPrices() {
        val cartItem = item(ItemType.STANDARD, "10", "2", listOf(option(OptionPrice.Absolute(BigDecimal("1"))), option(OptionPrice.Percentage(BigDecimal("10")))))

        // 10 plus 1 is 11, and 10% more is 12.1; compareTo ignores scale, unlike equals.
        assertEquals(0, BigDecimal("12.1").compareTo(cartItem.price))
        // The total is the price 12.1 times quantity 2.
        assertEquals(0, BigDecimal("24.2").compareTo(cartItem.totalPrice))
    }

    @Test
    fun menuPriceAddsItsChoicesWithoutTheirSkuPrice() {
        val choice = item(ItemType.MENU_COURSE_CHOICE, "3", "1", listOf(option(OptionPrice.Absolute(BigDecimal("0.5"))), option(OptionPrice.Percentage(BigDecimal("50")))))
        val menu = item(ItemType.MENU, "8", "1", courses = listOf(Course("c", "Course", listOf(CourseChoice("cc", choice)))))

        // 8 plus the choice's 0.5 absolute option gives 8.5, so neither the choice's price 3 nor
        // its 50% option adds to the menu.
        assertEquals(0, BigDecimal("8.5").compareTo(menu.totalPrice))
    }
}
