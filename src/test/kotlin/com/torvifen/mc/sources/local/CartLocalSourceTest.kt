/*
 * Runs CartLocalSource against a real AppDatabase under Robolectric. Items are upserted,
 * quantities updated, lines deleted and the cart cleared, and each change is read back through
 * cartObservable. Every call is subscribed on the io scheduler and awaited with blockingFirst. A
 * second test checks that an upsert or a quantity change beyond the stock level is not applied,
 * and the database is closed after each test.
 */
package com.torvifen.mc.sources.local

import android.app.Application
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.cart.OptionValue
import com.torvifen.mc.model.mc.item.ItemType
import com.torvifen.mc.sources.local.database.AppDatabase
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartLocalSourceTest {

    /**
     * JUnit builds a new test instance for each test, so each test opens its own database here and
     * close releases it.
     */
    private val database = AppDatabase.provideAppDatabase(RuntimeEnvironment.getApplication())
    private val cart = CartLocalSource(database)

    @After
    fun close() = database.close()

    @Test
    fun cartLinesAreAddedChangedRemovedAndCleared() {
        val cheese = OptionValue("o1", McOptionValueType.POSITIVE, "Cheese", OptionPrice.Absolute(BigDecimal.ONE))
        run(cart.upsertCartItem(item("A", 2, optionValues = listOf(cheese))))
        run(cart.upsertCartItem(item("B", 1)))
        val lines = lines()
        // lines() sorts by sku, so the comparison does not depend on storage order.
        assertEquals(listOf("A" to 2, "B" to 1), lines.map { it.skuId to it.quantity.toInt() })
        assertEquals(listOf(cheese), lines.first().optionValues)

        // updateCartItemQuantity adds to the line: A goes from 2 to 3.
        run(cart.updateCartItemQuantity(lines[0].id, BigDecimal.ONE))
        run(cart.deleteCartItem(lines[1].id))
        assertEquals(listOf("A" to 3), lines().map { it.skuId to it.quantity.toInt() })
        // After the delete, cartSkuIds holds only A.
        assertEquals(listOf("A"), run(cart.cartSkuIds).successOrNull())

        run(cart.clearCart())
        assertEquals(emptyList<CartItem>(), lines())
        // signum is 0 for an empty cart whatever the scale of the size.
        assertEquals(0, run(cart.cartSize).successOrNull()!!.signum())
    }

    @Test
    fun aLineNeverGoesBeyondTheStock() {
        // Adding 3 against a stock of 2 returns a check whose canAdd is false, and no line is
        // written.
        assertFalse(run(cart.upsertCartItem(item("A", 3, stock = 2))).successOrNull()!!.canAdd)
        assertEquals(emptyList<CartItem>(), lines())

        run(cart.upsertCartItem(item("A", 2, stock = 2)))
        // Adding one to a line already at its stock of 2 leaves it at 2.
        run(cart.updateCartItemQuantity(lines()[0].id, BigDecimal.ONE))
        assertEquals(2, lines()[0].quantity.toInt())
    }

    /**
     * Sorted by sku so tests can index lines in a fixed order.
     */
    private fun lines() = run(cart.cartObservable).successOrNull()!!.sortedBy { it.skuId }

    /**
     * blockingFirst takes only the first emission, so observables that keep emitting are read
     * once, at their current value.
     */
    private fun <T> run(source: Observable<T>): T = source.subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Every required CartItem field gets a fixed value; only sku, quantity, stock and options
     * vary, with a base price of 10.
     */
    private fun item(skuId: String, quantity: Int, stock: Int? = null, optionValues: List<OptionValue> = emptyList()) = CartItem.from(
        itemType = ItemType.STANDARD, id = 0L, categoryId = "c", itemId = "item-$skuId", skuId = skuId,
        itemDescription = "Item $skuId", skuDescription = "Sku $skuId", soldByWeight = false, imageUrl = null,
        taxId = "t", departmentId = "d", stockLevel = stock?.toBigDecimal(), productChanged = false,
        productNotAvailable = false, baseSkuPrice = BigDecimal.TEN, componentSkuPrice = null,
        quantity = quantity.toBigDecimal(), optionValues = optionValues, skuOptionValues = emptyList(),
        courses = emptyList(), multiplier = 1
    )
}
