/*
 * Tests of the order form reached from a filled cart, each driving the UI and then reading what
 * the backend replacement stored. Private helpers build the flow. checkout raises an item's
 * quantity and opens the form, and select taps a field, waits for a new dialog to show, lets the
 * caller choose and waits for it to close. fill makes the four choices, and submit confirms and
 * returns the newly stored order. Tests that change the backend's profile, settings, config or
 * stock reset them in a finally block, so the other tests see the data as before.
 */
package com.torvifen.mc.ui.createOrder

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.all
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.screen
import com.torvifen.fidelity.ui.shown
import com.torvifen.fidelity.ui.tap
import com.torvifen.mc.ui.CommerceTest
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.address.searchViaTorino
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.other.shown
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.str
import stubs.run.idleUntil
import stubs.stripe.ShadowStripe

class CreateOrderFragmentTest : CommerceTest() {

    /** From a cart of [item] raised to [quantity], opens the order form and waits for it. */
    private fun MainActivity.checkout(categoryId: String, item: String, quantity: Int): MainActivity {
        // The cart is expected to start this item at quantity 1.
        addToCart(categoryId, item)
        (1..quantity).forEach { n ->
            assertTrue("quantity $n", idleUntil { screen().findViewById<TextView>(R.id.quantityTextView)?.text?.toString() == "$n" })
            // Tapping only while n is below the target raises the count exactly quantity minus one
            // times, each step checked by the wait first; for 5 that is four taps.
            if (n < quantity) screen().findViewById<View>(R.id.increaseImageButton).performClick()
        }
        // The form counts as open only once the payment field is shown, not as soon as the
        // destination changes.
        screen().findViewById<View>(R.id.buyButton).performClick()
        assertTrue(at(R.id.createOrderFragment) && idleUntil { form()?.findViewById<View>(R.id.paymentTextInputLayout)?.isShown == true })
        return this
    }

    /** The page of type [T] shown above the main screen. */
    private inline fun <reified T> MainActivity.page(): T? = supportFragmentManager.findFragmentById(R.id.mainActivityNavHost)!!
        .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The order form's view. */
    private fun MainActivity.form(): View? = page<CreateOrderFragment>()?.view

    /** Taps the field and, in the dialog it opens, [choose]s. */
    private fun MainActivity.select(field: Int, choose: (View) -> Unit) {
        // Keeping the latest dialog from before the tap lets the wait skip it and accept only a
        // new dialog that is showing.
        val before = ShadowDialog.getLatestDialog()
        form()!!.findViewById<View>(field).performClick()
        var dialog: Dialog? = null
        // The matched dialog is captured here so both the choice and the closing wait act on it.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().takeIf { it !== before && it.isShowing }?.also { dialog = it } != null })
        choose(dialog!!.window!!.decorView)
        // Every choice must close its dialog; a choice that leaves it open fails the assertion.
        assertTrue(idleUntil { !dialog!!.isShowing })
    }

    private fun firstItem(dialog: View) = assertTrue(idleUntil {
        // Clicks the first clickable view in the first row of the dialog's first list, retrying
        // until a row has been laid out; the block is true only once a click happened.
        dialog.all().filterIsInstance<RecyclerView>().first().getChildAt(0)?.all()?.firstOrNull { it.hasOnClickListeners() }?.performClick() == true
    })

    /**
     * Defaults are pick-up and cash on delivery; delivery, day, time and payment are chosen in
     * that order, each through its own dialog.
     */
    private fun MainActivity.fill(payment: Int = R.string.order_payment_short_type_cash_on_delivery, delivery: Int = R.string.order_delivery_type_pick_up) {
        select(R.id.deliveryTextView) { it.tap(getString(delivery)) }
        select(R.id.dayTextView, ::firstItem)
        select(R.id.timeTextView, ::firstItem)
        select(R.id.paymentTextView) { it.tap(getString(payment)) }
    }

    /**
     * Only taps the button; each caller decides what to wait for afterwards.
     */
    private fun MainActivity.confirm() = form()!!.findViewById<View>(R.id.confirmButton).performClick()

    /** Confirms the form and answers the order the backend stored. */
    private fun MainActivity.submit(): JsonObject {
        // The order count is taken before confirming so the wait matches exactly one new order;
        // the last stored order is then taken as this form's.
        val orders = backend.store.orders.size
        confirm()
        assertTrue(idleUntil { backend.store.orders.size == orders + 1 })
        return backend.store.orders.last().order
    }

    @Test
    fun anOrderFilledAndSubmittedEmptiesTheCartAndOpensTheOrders() {
        // Five espressos, to be picked up and paid on delivery.
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        activity.fill()
        val order = activity.submit()
        // The pick-up choice reaches the backend as PICKUP.
        assertEquals("PICKUP", order.get("deliveryMode").asString)
        activity.playCheck()
        // The orders tab must show this order under the number the backend gave it.
        assertTrue(activity.inTab(R.id.ordersFragment) && activity.shows("Order no. " + order.get("number").asString))
        activity.tab(R.id.bottom_nav_item_cart)
        // The cart tab must then show its empty layout.
        assertTrue(activity.inTab(R.id.cartFragment) && idleUntil { activity.screen().findViewById<View>(R.id.emptyConstraintLayout).isShown })
    }

    @Test
    fun aPrepaidOrderGoesOnToItsPayment() {
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        // This choice leads to its own payment page, so there is no wait for a stored order here.
        activity.fill(R.string.order_payment_short_type_ts_pay)
        activity.confirm()
        assertTrue(activity.at(R.id.createOrderTsPayFragment))
        val link = backend.store.orders.last().tspayLink!!
        // The web view has to load exactly the link the backend put on the last order.
        assertTrue(idleUntil { shadowOf(activity.findViewById<WebView>(R.id.tsPayWebView)).lastLoadedUrl == link })
    }

    @Test
    fun anOrderPaidByCardGoesOnToStripeAndIsRecordedPaid() {
        ShadowStripe.paid = true
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        activity.fill(R.string.order_payment_short_type_stripe)
        activity.confirm()
        assertTrue(activity.at(R.id.createOrderStripeFragment))
        activity.payByCard()
        // The backend records the finished card payment as the status string PAYED.
        assertTrue(idleUntil { backend.store.orders.last().order.str("prepaymentStatus") == "PAYED" })
    }

    /** Chooses the table scanned from its QR code and paying at the table, then submits. */
    private fun MainActivity.orderAtTheTable(): JsonObject {
        select(R.id.deliveryTextView) { it.tap(getString(R.string.order_delivery_type_table)) }
        // The table field only appears after the table delivery is chosen.
        assertTrue(idleUntil { form()!!.findViewById<View>(R.id.tableTextView).isShown })
        form()!!.findViewById<View>(R.id.tableTextView).performClick()
        assertTrue(at(R.id.createOrderTableFragment))
        val scanner = page<TableFragment>()!!
        // the camera's part: the code it reads, a table's link; no beep (Robolectric's media player has no sound to play,
        // and its failure would stop the test's main thread)
        (TableFragment::class.java.getDeclaredField("beepManager").apply { isAccessible = true }.get(scanner) as BeepManager).setBeepEnabled(false)
        // The scanner's callback is read by reflection and handed a QR result directly, in place
        // of a camera read.
        val callback = TableFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result("https://tables.example/table-1", null, null, BarcodeFormat.QR_CODE), null))
        // The scanned link must resolve to the table named Tavolo 1 on the scanner page.
        assertTrue(idleUntil { scanner.view?.findViewById<TextView>(R.id.tableEditText)?.text?.toString() == "Tavolo 1" })
        scanner.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Back on the form, the table field must carry that same name.
        assertTrue(at(R.id.createOrderFragment) && idleUntil { form()?.findViewById<TextView>(R.id.tableTextView)?.text?.toString() == "Tavolo 1" })
        select(R.id.paymentTextView) { it.tap(getString(R.string.order_payment_short_type_cash_on_table)) }
        return submit()
    }

    @Test
    fun aTableScannedFromItsQrCodeIsTheOrdersTable() {
        val order = start().checkout("cat-coffee", "item-espresso", 5).orderAtTheTable()
        assertEquals("TABLE", order.str("deliveryMode"))
        // The link read from the code must end up as the order's table id, table-1.
        assertEquals("table-1", order.str("idTable"))
    }

    @Test
    fun aCustomerWithoutAPhoneNumberPaysAtTheTable() {
        val profile = backend.store.customers.first { it.username == "mario.rossi@example.com" }.profile
        // The phone number is taken out of the stored profile, and the finally block adds it back
        // even if the flow fails.
        val phoneNumber = profile.remove("phoneNumber")
        try {
            val order = start().checkout("cat-coffee", "item-espresso", 5).orderAtTheTable()
            assertEquals("TABLE", order.str("deliveryMode"))
        } finally {
            profile.add("phoneNumber", phoneNumber)
        }
    }

    @Test
    fun anOtherDestinationTypedIsTheOrdersDestination() {
        // Other-destination delivery is switched on in the first fidelity sales point's settings;
        // the previous value is removed, kept, and put back afterwards.
        val delivery = backend.store.settings(backend.store.fidelitySalesPoints.first())!!.getAsJsonObject("delivery")
        val enabled = delivery.remove("otherDeliveryEnabled")
        delivery.addProperty("otherDeliveryEnabled", true)
        try {
            val activity = start().checkout("cat-coffee", "item-espresso", 5)
            activity.fill(delivery = R.string.order_delivery_type_other)
            activity.form()!!.findViewById<View>(R.id.otherDestinationTextView).performClick()
            assertTrue(activity.at(R.id.createOrderOtherDestinationFragment))
            val page = activity.page<OtherDestinationFragment>()!!.requireView()
            // The free text typed here must return to the form and reach the backend as
            // otherDeliveryDestination.
            page.findViewById<EditText>(R.id.otherDestination).setText("Ombrellone 12")
            page.findViewById<View>(R.id.confirmButton).performClick()
            assertTrue(activity.at(R.id.createOrderFragment) && idleUntil { activity.form()?.findViewById<TextView>(R.id.otherDestinationTextView)?.text?.toString() == "Ombrellone 12" })
            val order = activity.submit()
            assertEquals("OTHER", order.str("deliveryMode"))
            assertEquals("Ombrellone 12", order.str("otherDeliveryDestination"))
        } finally {
            delivery.add("otherDeliveryEnabled", enabled)
        }
    }

    @Test
    fun aHomeDeliveryAddressSavedToTheProfileIsTheProfilesAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        // Shipping is the delivery choice that brings up the address field.
        activity.select(R.id.deliveryTextView) { it.tap(activity.getString(R.string.order_delivery_type_shipping)) }
        assertTrue(idleUntil { activity.form()!!.findViewById<View>(R.id.addressTextView).isShown })
        activity.form()!!.findViewById<View>(R.id.addressTextView).performClick()
        assertTrue(idleUntil { activity.shown(McAddressDialog::class.java) != null })
        val dialog = activity.shown(McAddressDialog::class.java)!!
        dialog.searchViaTorino(activity)
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Confirming an address in the dialog here leads to a question of whether to save it.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // save it: Yes
        assertTrue(idleUntil { activity.form()?.findViewById<TextView>(R.id.addressTextView)?.text?.startsWith("Via Torino 5") == true })
        // Answering yes must change the street in the stored profile, not only the form.
        assertTrue(idleUntil { backend.store.customers.first { it.username == "mario.rossi@example.com" }.profile.get("street").asString == "Via Torino 5" })
    }

    @Test
    fun anEmptyRequiredFieldIsAskedForInsteadOfSubmitting() {
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        val orders = backend.store.orders.size
        // Nothing has been chosen yet, so confirming must ask for the delivery field instead of
        // sending anything.
        activity.confirm()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shown(activity.getString(R.string.order_delivery)) != null })
        // The store must hold the same number of orders as before.
        assertEquals(orders, backend.store.orders.size)
    }

    @Test
    fun aTimeSlotNoLongerOpenIsRefusedOnTheTimeFields() {
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        activity.fill()
        val settings = backend.store.settings(backend.store.fidelitySalesPoints.first())!!
        // The form is filled while workingDays still exists, so its removal only takes effect at
        // confirm time.
        val days = settings.remove("workingDays")
        try {
            activity.confirm()
            // The refused day shows as an error on the day field, and navigation stays on the
            // form.
            assertTrue(idleUntil { activity.form()!!.findViewById<TextInputLayout>(R.id.dayTextInputLayout).error != null })
            assertEquals(R.id.createOrderFragment, activity.currentDestination())
        } finally {
            settings.add("workingDays", days)
        }
    }

    @Test
    fun aTimeSlotFilledMeanwhileIsRefused() {
        val activity = start().checkout("cat-coffee", "item-espresso", 5)
        activity.fill()
        val capacity = backend.store.config.getAsJsonObject("slotCapacity")
        val orders = capacity.remove("orders")
        // The order capacity per slot is set to zero after filling, so the chosen slot is full
        // when the order is confirmed.
        capacity.addProperty("orders", 0)
        try {
            activity.confirm()
            // A capacity dialog must appear instead of an order being placed.
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shown(activity.getString(R.string.order_max_capacity_title)) != null })
            assertEquals(R.id.createOrderFragment, activity.currentDestination())
        } finally {
            capacity.add("orders", orders)
        }
    }

    @Test
    fun aQuantityAboveTheStockIsRefusedBackToTheCart() {
        val activity = start().checkout("cat-pastry", "item-cornetto", 6)
        val stock = backend.store.stock.first { it.get("idSku").asString == "sku-cornetto" }
        // Six items in the cart against a stock level of 2 must be refused at confirm time; the
        // finally block sets the level to 10.
        stock.addProperty("stockLevel", 2)
        try {
            activity.fill()
            activity.confirm()
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shown(activity.getString(R.string.cart_error_item_message)) != null })
        } finally {
            stock.addProperty("stockLevel", 10)
        }
    }
}
