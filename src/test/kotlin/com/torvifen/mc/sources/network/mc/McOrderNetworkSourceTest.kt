/*
 * Runs the order calls of a BackendClient against its test server under Robolectric, with a plain
 * Application. The one test logs in and takes the first offered start time. It then sends the same
 * one-item order twice through the order helper, changing only the unit price. The first answer is
 * the server's refusal; the second is a created order that adds one to the customer's order list.
 * tearDown shuts the client's server after each test.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.PaymentType
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McOrderNetworkSourceTest {
    private val client = BackendClient()

    @After
    fun tearDown() = client.server.shutdown()

    /**
     * Needs a logged-in client, because the fidelity identifier is read from the preferences that
     * login saved, and the !! throws without it. The order holds five units at the given price, so
     * "1.2" gives a total of 6.0.
     */
    private fun order(price: String, due: DateTime) = CreateOrder(
        1L, client.preferences.idFidelityIdentifierNullable.blockingFirst().value!!, BigDecimal(price).multiply(BigDecimal(5)), due, McDeliveryMode.PICKUP, null, null, null,
        PaymentType.CASH_ON_DELIVERY,
        listOf(CreateOrder.Item(1, null, "item-espresso", "cat-coffee", "dep-food", "sku-espresso", null, BigDecimal(5), BigDecimal(price),
            null, null, null, null, null, null, null, null)),
        null, "+39 000", null, null
    )

    @Test
    fun createsAnOrderOrReturnsTheServersRefusalCodes() {
        client.logIn("mario.rossi@example.com", "password1")
        val due = client.order.getOrderTimeSlots(1L, 30, 60).blockingFirst().successOrNull()!!.first().times.first().startTime
        // At 0.9 the total is 4.5. The call itself succeeds, and orNull takes the refusal carried
        // on the result's right side.
        val refused = client.order.createOrder(order("0.9", due)).blockingFirst().successOrNull()!!.orNull()
        assertEquals(listOf(CreateOrderError(CreateOrderErrorCode.PRICE_CHANGED, "sku-espresso", listOf(1))), refused!!.errors)
        // Counted from one page of up to 10 orders, so the check below needs that page not to be
        // full.
        val before = client.order.getOrders(0, 10).blockingFirst().successOrNull()!!.records.size
        val created = client.order.createOrder(order("1.2", due)).blockingFirst().successOrNull()!!
        assertTrue(created.isLeft())
        assertEquals(before + 1, client.order.getOrders(0, 10).blockingFirst().successOrNull()!!.records.size)
    }
}
