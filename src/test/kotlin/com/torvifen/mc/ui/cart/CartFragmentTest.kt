package com.torvifen.mc.ui.cart

import android.view.View
import android.widget.Button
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
        listOf("€2.40", "€3.60", "€4.80", "€6.00").forEach {
            activity.findViewById<View>(R.id.increaseImageButton).performClick()
            assertTrue(activity.shows(it))
        }
        activity.findViewById<View>(R.id.buyButton).performClick()
        assertTrue(activity.at(R.id.createOrderFragment))
    }

    @Test
    fun buyingBelowTheMinimumAmountIsRefused() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        assertTrue(activity.shows("€1.20"))
        activity.findViewById<View>(R.id.buyButton).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(R.id.cartFragment, activity.main()?.currentDestination())
    }

    @Test
    fun aLineOpensInTheItemDetailToBeSaved() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        activity.shown!!.waitText("Espresso")!!.tap()
        assertTrue(activity.inTab(R.id.standardFragment))
        assertTrue(idleUntil { activity.shown!!.view?.findViewById<Button>(R.id.addToCartButton)?.text?.toString() == activity.getString(R.string.detail_save) })
    }
}
