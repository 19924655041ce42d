/*
 * Tests the gallery reached from the Other tab. At first its pager holds two live images. After
 * every image is turned off in the backend, reopening the gallery shows the empty view and an
 * empty pager.
 */
package com.torvifen.fidelity.ui.gallery

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.openOther
import com.torvifen.fidelity.ui.shown
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.run.idleUntil

class GalleryFragmentTest : AppTest() {

    @Test
    fun galleryPagesTheLiveImagesByPositionOrShowsItsEmptyView() {
        val activity = start().logIn()
        activity.openOther("Gallery")
        assertTrue(activity.inTab(R.id.galleryFragment))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The test waits for both the count and a shown caption, because the adapter can fill
        // before the pages are drawn.
        assertTrue(idleUntil { pager.adapter?.count == 2 && pager.shown("La vetrina") != null })
        assertTrue(!activity.findViewById<View>(R.id.emptyLinearLayout).isShown)

        // Editing the store changes what the next fetch returns, and going back then reopening
        // makes the gallery load again.
        backend.store.gallery.forEach { it.addProperty("live", false) }
        activity.onBackPressed()
        activity.openOther("Gallery")
        assertTrue(idleUntil { activity.findViewById<View>(R.id.emptyLinearLayout)?.isShown == true })
        assertTrue(activity.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 0)
    }
}
