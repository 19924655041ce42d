/*
 * Tests the cart tab on a cart holding one espresso, added through CommerceTest's addToCart.
 * Raising the line's quantity raises the total in steps of €1.20, and Buy then opens the order
 * form. Buy at €1.20 shows a dialog and stays on the cart. Tapping the line opens its detail with
 * the save label, and a left swipe on the line empties the cart.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.waitText
import com.torvifen.mc.ui.CommerceTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class CartFragmentTest : CommerceTest() {

    @Test
    fun aLineQuantityChangesTheTotalAndCheckoutOpensAboveTheMinimum() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        assertTrue(activity.shows("€1.20"))
        // Each tap adds one unit at €1.20: quantity 2 shows €2.40, up to quantity 5 at €6.00.
        listOf("€2.40", "€3.60", "€4.80", "€6.00").forEach {
            activity.findViewById<View>(R.id.increaseImageButton).performClick()
            assertTrue(activity.shows(it))
        }
        // At €6.00 Buy goes through, whereas the test below shows €1.20 refused.
        activity.findViewById<View>(R.id.buyButton).performClick()
        assertTrue(activity.at(R.id.createOrderFragment))
    }

    @Test
    fun buyingBelowTheMinimumAmountIsRefused() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        assertTrue(activity.shows("€1.20"))
        activity.findViewById<View>(R.id.buyButton).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The refusal leaves the main screen's tab on the cart.
        assertEquals(R.id.cartFragment, activity.main()?.currentDestination())
    }

    @Test
    fun aLineOpensInTheItemDetailToBeSaved() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        activity.shown!!.waitText("Espresso")!!.tap()
        assertTrue(activity.inTab(R.id.standardFragment))
        // The detail opened from a cart line shows the save label in place of the add one.
        assertTrue(idleUntil { activity.shown!!.view?.findViewById<Button>(R.id.addToCartButton)?.text?.toString() == activity.getString(R.string.detail_save) })
    }

    @Test
    fun aLineSwipedAwayLeavesTheCartEmpty() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        val list = activity.shown!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // the finger's part: the swipe handed to the list's touch helper
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calls the callback as a finished left swipe on the first row would.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertTrue(idleUntil { activity.shown!!.requireView().findViewById<View>(R.id.emptyConstraintLayout).isShown })
    }
}
