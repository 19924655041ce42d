/*
 * Checks the standard item detail through CommerceTest's catalogue steps. An espresso added to the
 * cart shows up with its price, and the quantity chosen in a picker dialog becomes the item's
 * quantity.
 */
package com.torvifen.mc.ui.itemDetail

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.CommerceTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class ItemDetailTest : CommerceTest() {

    @Test
    fun aStandardItemOpensByItsTypeAndGoesToTheCart() {
        // addToCart takes the category id and the item id; afterwards the line's name and its
        // €1.20 price must be on screen.
        val activity = start().addToCart("cat-coffee", "item-espresso")
        assertTrue(activity.shows("Espresso") && activity.shows("€1.20"))
    }

    @Test
    fun theQuantityPickedIsTheItemsQuantity() {
        val activity = start().openItem("cat-coffee", "item-espresso")
        // A standard item opens in standardFragment. Waiting for the add button makes sure the
        // detail has loaded before the quantity is tapped.
        assertTrue(activity.inTab(R.id.standardFragment) && idleUntil { activity.findViewById<View>(R.id.addToCartButton)?.isShown == true })
        activity.findViewById<View>(R.id.quantityTextView).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<NumberPicker>(R.id.numberPicker)?.isShown == true })
        // Assigning value in code fires no change listener on a NumberPicker, so the quantity can
        // reach 3 only if the dialog's button reads the picker's current value.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.numberPicker).value = 3
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.quantityTextView).text.toString() == "3" })
    }
}
