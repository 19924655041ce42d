package com.torvifen.fidelity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import stubs.run.idleUntil
import stubs.run.visibleTexts

/** The main screen's fragment, and the fragment its current tab shows. */
val MainActivity.main: MainFragment?
    get() = supportFragmentManager.findFragmentById(R.id.mainActivityNavHost)?.childFragmentManager?.fragments?.firstOrNull { it is MainFragment } as MainFragment?
val MainActivity.shown: Fragment?
    get() = main?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/**
 * Waits for both the tab and its fragment's view, because the tab can be current before that view
 * exists.
 */
fun MainActivity.tabAt(destination: Int) = idleUntil { main?.currentDestination() == destination && shown?.view != null }

/** The first view under this one that shows [text]. */
fun View.withText(text: String): View? =
    if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

/**
 * Waits for the text, then searches again. The result is null when the text never showed.
 */
fun Fragment.waitText(text: String): View? = idleUntil { view?.withText(text) != null }.let { view?.withText(text) }

/** Clicks the view, or the first clickable one that holds it. */
fun View.tap() { var v: View = this; while (!v.isClickable) v = v.parent as View; v.performClick() }

/** What a user's pull does: runs the refresh listener (Robolectric makes no gestures). */
fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
    as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/**
 * Texts of the window and of the latest dialog if it is showing, used as assertion messages.
 */
fun MainActivity.screen(): String = "SCREEN " + window.decorView.visibleTexts() + " DIALOG " +
    (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.visibleTexts() ?: "")
