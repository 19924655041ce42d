/*
 * Exercises the composition item, whose total is its own 2.00 € plus the dishes chosen in its
 * courses. Small MainActivity helpers do the steps: openComposition opens it and checks the base
 * price, openCourse taps a course header, view and chosen read the fragment now shown, and
 * confirmCourse returns. Each test picks choices in a course, confirms, and checks the total. It
 * then goes on to the cart, the required-course error, or the screen where a dish is configured.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.waitText
import com.torvifen.fidelity.withText
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.CommerceTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

/** The composition item (seed "Pranzo componibile": 2.00 €, a required course "Primo" and an optional "Dessert"), its courses and course choices. */
class CompositionItemTest : CommerceTest() {

    /**
     * apply hands back the activity so a test can chain straight from start().
     */
    private fun MainActivity.openComposition() = apply {
        openItem("cat-menu", "item-pranzo")
        assertTrue(screen(), inTab(R.id.compositionFragment) && shows("€2.00"))
    }

    /**
     * The header text carries the course's limits, as in "Primo - Min 1 - Max 2", so it must match
     * exactly.
     */
    private fun MainActivity.openCourse(header: String) {
        shown!!.waitText(header)!!.tap()
        assertTrue(screen(), inTab(R.id.courseFragment))
    }

    /**
     * Searches whichever fragment is shown now, so the same helper follows the navigation between
     * composition, course and course choice.
     */
    private fun MainActivity.view(id: Int): View = shown!!.requireView().findViewById(id)

    private fun MainActivity.chosen() = (view(R.id.selectedChoicesTextView) as TextView).text.toString()

    /** Confirms the course and goes back to the composition. */
    private fun MainActivity.confirmCourse() {
        view(R.id.floatingActionButton).performClick()
        assertTrue(screen(), inTab(R.id.compositionFragment))
    }

    @Test
    fun aCompositionWithItsRequiredCourseChosenGoesToTheCart() {
        val activity = start().openComposition()
        activity.openCourse("Primo - Min 1 - Max 2")
        activity.shown!!.waitText("Carbonara")!!.tap()
        // A plain dish like Carbonara is selected right on the course screen, raising the count to
        // 1.
        assertTrue(activity.screen(), idleUntil { activity.chosen() == "1" })
        activity.confirmCourse()
        // The 2.00 € base plus Carbonara gives 9.00 €, so the dish adds 7.00 €.
        assertTrue(activity.screen(), activity.shows("€9.00") && activity.shows("Carbonara"))
        activity.view(R.id.addToCartButton).performClick()
        activity.tabToCart()
        assertTrue(activity.screen(), activity.shows("Pranzo componibile") && activity.shows("€9.00"))
        // the cart line opens the composition with its choices, to be saved
        activity.shown!!.waitText("Pranzo componibile")!!.tap()
        assertTrue(activity.screen(), activity.inTab(R.id.compositionFragment) && activity.shows("Carbonara"))
        // Opened from the cart, the add button reads detail_save, so the screen edits the existing
        // line.
        assertEquals(activity.getString(R.string.detail_save), (activity.view(R.id.addToCartButton) as TextView).text.toString())
    }

    @Test
    fun aRequiredCourseLeftEmptyKeepsTheCompositionOutOfTheCart() {
        val activity = start().openComposition()
        // Only the optional dessert is chosen, which leaves the required Primo at 0 against its
        // minimum of 1.
        activity.openCourse("Dessert - Min 0 - Max 1")
        activity.shown!!.waitText("Tiramisù")!!.tap()
        assertTrue(activity.screen(), idleUntil { activity.chosen() == "1" })
        activity.confirmCourse()
        // 2.00 € plus Tiramisù gives 6.00 €.
        assertTrue(activity.screen(), activity.shows("€6.00"))
        activity.view(R.id.addToCartButton).performClick()
        assertTrue(activity.screen(), activity.shows(activity.getString(R.string.item_detail_composition_course_constraint_error)))
        assertEquals(R.id.compositionFragment, activity.main()!!.currentDestination())
        val nav = activity.main()!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // takeIf discards a badge showing 0, so an absent badge and a zeroed one both count as an
        // empty cart.
        assertNull(nav.getBadge(R.id.bottom_nav_item_cart)?.takeIf { it.number > 0 })
    }

    @Test
    fun aCourseTakesItsChoicesUpToItsMaximum() {
        val activity = start().openComposition()
        activity.openCourse("Primo - Min 1 - Max 2")
        activity.shown!!.waitText("Carbonara")!!.tap()
        assertTrue(activity.screen(), idleUntil { activity.chosen() == "1" })
        // Each press adds another unit of the selected dish, taking the count from 1 to 2.
        activity.view(R.id.increaseImageButton).performClick()
        assertTrue(activity.screen(), idleUntil { activity.chosen() == "2" })
        activity.view(R.id.increaseImageButton).performClick()
        // At the maximum of 2 the extra press must change nothing. idleUntil returning false
        // within the short wait means the count stayed at 2 throughout.
        assertFalse(idleUntil(1_000) { activity.chosen() != "2" })
        activity.confirmCourse()
        // Two Carbonara: 2.00 + 2 × 7.00 = 16.00 €.
        assertTrue(activity.screen(), activity.shows("€16.00"))
    }

    @Test
    fun aCourseChoiceConfiguresTheDishItAddsToTheCourse() {
        val activity = start().openComposition()
        activity.openCourse("Primo - Min 1 - Max 2")
        activity.shown!!.waitText("Lasagna")!!.tap()
        // Unlike Carbonara, Lasagna opens its own choice screen, where the dish is configured
        // before it joins the course.
        assertTrue(activity.screen(), activity.inTab(R.id.courseChoiceFragment))
        activity.view(R.id.skuTextView).performClick()
        assertTrue(activity.screen(), idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Porzione doppia") != null })
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Porzione doppia")!!.tap()
        ShadowDialog.getLatestDialog().dismiss()
        // With Porzione doppia the dish costs 9.00 €.
        assertTrue(activity.screen(), idleUntil { (activity.view(R.id.priceTextView) as TextView).text.toString() == "€9.00" })
        activity.view(R.id.addToCartButton).performClick()
        assertTrue(activity.screen(), activity.inTab(R.id.courseFragment))
        assertNotNull(activity.screen(), activity.shown!!.waitText("Porzione doppia"))
        activity.confirmCourse()
        // The 2.00 € base plus the 9.00 € dish gives 11.00 €.
        assertTrue(activity.screen(), activity.shows("€11.00"))
    }
}
