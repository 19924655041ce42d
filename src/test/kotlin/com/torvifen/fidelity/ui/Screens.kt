package com.torvifen.fidelity.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

// Helpers of the tests that go through the fidelity screens.

fun View.shown(text: String): View? = when {
    // Hidden views and their children never match, unlike the other withText helper.
    !isShown -> null
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
    else -> null
}

/**
 * This view and all of its descendants, depth first, with this view first.
 */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** Taps the view that shows [text], through its nearest clickable parent, scrolling the lists until it shows. */
fun View.tap(text: String) = assertTrue("no $text", idleUntil {
    // The text view itself may not be clickable, so the first ancestor with a listener takes the
    // click.
    val view = generateSequence(shown(text)) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    // When the text is not found, every list scrolls 200 px down and the wait goes on, because the
    // block returns false.
    view?.performClick() ?: all().filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) }.let { false }
})

/**
 * The latest dialog's window, taken after waiting until that dialog shows.
 */
fun dialog(): View {
    assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    return ShadowDialog.getLatestDialog()!!.window!!.decorView
}

fun MainActivity.inTab(destination: Int) = idleUntil {
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        ?.filterIsInstance<MainFragment>()?.firstOrNull()?.currentDestination() == destination
}

/** The view of the screen the selected tab shows. */
fun MainActivity.screen(): View = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
    .filterIsInstance<MainFragment>().first().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()

/** Opens the Other tab and taps its entry [label]. */
fun MainActivity.openOther(label: String) {
    findViewById<View>(R.id.bottom_nav_item_other).performClick()
    assertTrue(inTab(R.id.otherFragment))
    window.decorView.tap(label)
}
