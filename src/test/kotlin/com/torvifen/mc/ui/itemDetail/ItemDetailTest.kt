/*
 * Tests of an item's detail page: adding it to the cart, choosing a quantity through a number
 * picker dialog, and how the gallery and quantity picker dialogs behave when the system rebuilds
 * the activity.
 */
package com.torvifen.mc.ui.itemDetail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.CommerceTest
import com.torvifen.mc.ui.itemDetail.gallery.GalleryDialog
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import com.torvifen.mc.ui.itemDetail.standardItem.StandardItemFragment
import com.torvifen.mc.ui.other.shown
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class ItemDetailTest : CommerceTest() {

    @Test
    fun aStandardItemOpensByItsTypeAndGoesToTheCart() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        // The cart must show the item's name and its price in euros.
        assertTrue(activity.shows("Espresso") && activity.shows("€1.20"))
    }

    @Test
    fun theQuantityPickedIsTheItemsQuantity() {
        val activity = start().openItem("cat-coffee", "item-espresso")
        assertTrue(activity.inTab(R.id.standardFragment) && idleUntil { activity.findViewById<View>(R.id.addToCartButton)?.isShown == true })
        activity.findViewById<View>(R.id.quantityTextView).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<NumberPicker>(R.id.numberPicker)?.isShown == true })
        // The picker's value is set directly and its button pressed; the page's quantity text must
        // then read 3.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.numberPicker).value = 3
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.quantityTextView).text.toString() == "3" })
    }

    @Test
    fun theGalleryRebuiltByTheSystemStillShowsTheItemsImages() {
        val activity = start().openItem("cat-coffee", "item-espresso")
        assertTrue(activity.inTab(R.id.standardFragment) && idleUntil { activity.findViewById<ViewPager>(R.id.imagesViewPager)?.adapter?.count == 1 })
        // A down and an up event at the same time and point, 10 pixels in on each axis, make up a
        // single tap on the image pager.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.findViewById<View>(R.id.imagesViewPager).dispatchTouchEvent(MotionEvent.obtain(time, time, it, 10f, 10f, 0))
        }
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1)) // a single tap, not a double one
        // Counts the gallery's images in a given activity, null while no gallery is shown, so the
        // same check works before and after the rebuild.
        val images = { a: MainActivity -> a.shown(GalleryDialog::class.java)?.view?.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count }
        assertTrue(idleUntil { images(activity) == 1 })
        val rotated = controller.recreate().get()
        // After the rebuild, the new activity's gallery must still hold its one image.
        assertTrue(idleUntil { images(rotated) == 1 })
    }

    @Test
    fun aQuantityPickerRebuiltByTheSystemClosesRatherThanDropTheChoice() {
        val activity = start().openItem("cat-coffee", "item-espresso")
        assertTrue(activity.inTab(R.id.standardFragment) && idleUntil { activity.findViewById<View>(R.id.addToCartButton)?.isShown == true })
        activity.findViewById<View>(R.id.quantityTextView).performClick()
        assertTrue(idleUntil { activity.shown(QuantityPickerDialog::class.java) != null })
        val rotated = controller.recreate().get()
        // The item page must return while the quantity picker does not, so the picker closes
        // instead of coming back without its choice.
        assertTrue(idleUntil { rotated.shown(StandardItemFragment::class.java) != null && rotated.shown(QuantityPickerDialog::class.java) == null })
    }
}
