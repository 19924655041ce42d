/*
 * Holds Other-menu helpers that other screens' tests reuse, plus tests of the menu itself. shown
 * finds a resumed fragment of a given class anywhere in the fragment tree. openOther selects the
 * tab and waits until its list has rows, and clickRow clicks the first attached row showing a
 * text. The tests cover the logged-in menu's order, the guest's login row, and logout revoking the
 * token.
 */
package com.torvifen.mc.ui.other

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.profile.McProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.run.idleUntil
import stubs.run.visibleTexts

/** The resumed fragment of class [c] anywhere in the activity, or null. */
fun <T : Fragment> MainActivity.shown(c: Class<T>): T? {
    // Depth first: a resumed instance of the class is returned, and any other fragment, including
    // a non-resumed match, has its children searched. firstNotNullOfOrNull keeps the first hit in
    // that order.
    fun FragmentManager.find(): T? = fragments.firstNotNullOfOrNull { if (c.isInstance(it) && it.isResumed) c.cast(it) else it.childFragmentManager.find() }
    return supportFragmentManager.find()
}

/** Opens the Other tab and waits for its menu. */
fun MainActivity.openOther(): RecyclerView {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_item_other
    // The menu fills in asynchronously, so a list with no children yet counts as not ready.
    assertTrue(idleUntil { (shown(McOtherFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 })
    return shown(McOtherFragment::class.java)!!.requireView().findViewById(R.id.recyclerView)
}

/** Clicks the menu's row that shows [text]. */
fun RecyclerView.clickRow(text: String) =
    (0 until childCount).map { getChildAt(it) }.first { text in it.visibleTexts() }.performClick()

/**
 * A tall screen so the whole menu lays out as children, since clickRow and visibleTexts only see
 * attached rows.
 */
@Config(qualifiers = "w400dp-h2000dp")
class McOtherFragmentTest : AppTest() {

    @Test
    fun menuListsTheFeaturesInOrderAndOpensThem() {
        val activity = start().logIn()
        val menu = activity.openOther()
        // This entry appears later than the rest, so a long wait precedes the comparison of the
        // full list.
        assertTrue(idleUntil(30_000) { "Chi siamo" in menu.visibleTexts() })
        // The first row is the customer's name header, followed by the features in a fixed order.
        assertEquals(listOf("Mario Rossi", "Logout", "Sales points", "News", "Chi siamo", "Allergeni", "Gallery", "My ID", "Profile", "Credit",
            "Points programs", "Terms and conditions", "Privacy policy", "Delete account"), menu.visibleTexts())
        menu.clickRow("Profile")
        assertTrue(idleUntil { activity.shown(McProfileFragment::class.java) != null })
    }

    @Test
    fun tryingCustomerSeesLoginThatLeadsToWelcome() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.tryItButton).performClick()
        assertTrue(activity.at(R.id.mainFragment))
        val menu = activity.openOther()
        // A guest's menu has no Profile entry, and its first row carries a login button.
        assertTrue("Profile" !in menu.visibleTexts())
        menu.getChildAt(0).findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.at(R.id.welcomeFragment))
    }

    @Test
    fun logoutDeletesTheTokenAndGoesBackToWelcome() {
        val activity = start().logIn()
        // The newest token, taken right after login, is the one logout must revoke.
        val token = backend.store.tokens.last()
        activity.openOther().getChildAt(0).findViewById<View>(R.id.logoutButton).performClick()
        assertTrue(activity.at(R.id.welcomeFragment))
        assertTrue(token.revoked)
        // A fresh start also lands on welcome, so no session outlives the logout.
        assertTrue(start().at(R.id.welcomeFragment))
    }
}
