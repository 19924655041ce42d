/*
 * Tests the choice of sales point to buy from; with a third fidelity sales point added for the
 * class, login stops on the choice screen. The tests check that the choice is saved as a
 * subscription, and that ticking another row's notification subscribes the device to that sales
 * point. They also check that the catalogue's header dialog changes the choice, and that the sales
 * points screen changes it only after clearing the cart is confirmed. The helpers used here walk
 * MainActivity's fragment managers to the fragment the current tab shows.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.torvifen.mc.navigator.Screen
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.main
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.tabAt
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.withText
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.long
import stubs.run.idleUntil

/** With two sales points to buy from, the customer chooses one after logging in, and changes it from the catalogue. */
class AuthSalesPointsFragmentTest : AppTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun addSalesPoint() {
            // The copy of the first sales point gets new ids, with the nested salesPoint id
            // matching idSalesPoint. It stays for every test of the class, since the backend is
            // started once per class.
            backend.store.fidelitySalesPoints += backend.store.fidelitySalesPoints[0].deepCopy().apply {
                add("id", JsonPrimitive(3)); add("idSalesPoint", JsonPrimitive(103)); add("name", JsonPrimitive("Caffè Navigli"))
                getAsJsonObject("salesPoint").add("id", JsonPrimitive(103))
            }
        }
    }

    /**
     * Location is granted before each test builds its activity.
     */
    @Before
    fun allowLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun chooseAfterLogin() = start().logInChoosing("Caffè Navigli")

    @Test
    fun loginAsksForTheSalesPointToBuyFromAndProceedsToTheMainScreen() {
        chooseAfterLogin()
        // Proceeding with the added sales point must store a subscription for its id, 3.
        assertTrue(backend.store.subscriptions.any { it["idFidelitySalesPoint"].asLong == 3L })
    }

    @Test
    fun tickingTheNotificationOfASalesPointFollowsIt() {
        // logInChoosing is not used here, because a checkbox must be ticked before proceeding.
        val activity = start().logIn(destination = R.id.authSalesPointsFragment)
        assertTrue(idleUntil { activity.window.decorView.withText("Caffè Navigli") != null })
        activity.window.decorView.withText("Caffè Navigli")!!.tap()
        // Walks up from the first sales point's name to the nearest ancestor holding a
        // notification checkbox, which is that row, so the box ticked belongs to that row.
        val row = generateSequence(activity.window.decorView.withText("Caffè Centrale")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.notificationCheckBox) != null }
        row.findViewById<View>(R.id.notificationCheckBox).performClick()
        activity.findViewById<View>(R.id.buttonProceed).performClick()
        assertTrue(activity.screen(), activity.at(R.id.mainFragment))
        val device = backend.store.devices.last().long("id")
        // There must be a subscription linking the last registered device to sales point 1, whose
        // notification was ticked, not only to the sales point chosen.
        assertTrue(backend.store.subscriptions.any { it.long("idAppCustomerDevice") == device && it.long("idFidelitySalesPoint") == 1L })
    }

    @Test
    fun changeSalesPointDialogFromTheCategoriesChangesTheBuyFromSalesPoint() {
        val activity = chooseAfterLogin()
        // Selecting the products item on the bottom navigation opens the catalogue.
        activity.main!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_item_products
        assertTrue(activity.tabAt(R.id.productsCategoriesFragment))
        // The header view is read once and checked again after the change, so the catalogue screen
        // must not be replaced in between.
        val header = activity.shown!!.requireView().findViewById<TextView>(R.id.textViewOnToolbarName)
        assertTrue(idleUntil { header.text.toString() == "Caffè Navigli" })
        activity.shown!!.requireView().findViewById<View>(R.id.iconSalesPoint).performClick()
        // The dialog's own window is searched, because it lies outside the activity's tree.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Caffè Centrale") != null })
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Caffè Centrale")!!.tap()
        assertTrue(idleUntil { header.text.toString() == "Caffè Centrale" })
    }

    @Test
    fun changingTheSalesPointWithAFullCartClearsTheCartOnceConfirmed() {
        val activity = chooseAfterLogin()
        val nav = activity.main!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        nav.selectedItemId = R.id.bottom_nav_item_products
        // Goes from the category to the product, waiting for each screen before tapping on it.
        for ((text, destination) in listOf("Caffetteria" to R.id.productsFragment, "Espresso" to R.id.productDetailFragment)) {
            assertTrue(activity.screen(), idleUntil { activity.shown?.view?.withText(text) != null })
            activity.shown!!.view!!.withText(text)!!.tap()
            assertTrue(activity.tabAt(destination))
        }
        assertTrue(idleUntil { activity.shown!!.view?.withText("Espresso") != null })
        activity.shown!!.requireView().findViewById<View>(R.id.addToCartButton).performClick()
        // A badge of 1 on the cart shows that the product was added.
        assertTrue(idleUntil { nav.getBadge(R.id.bottom_nav_item_cart)?.number == 1 })
        // Goes straight to the sales points screen through the activity's navigator.
        activity.navigator.goTo(Screen.FiScreen.SalesPointsScreen.SalesPoints)
        assertTrue(activity.tabAt(R.id.salesPointsFragment))
        assertTrue(idleUntil { activity.shown!!.view?.withText("Caffè Centrale") != null })
        activity.shown!!.view!!.withText("Caffè Centrale")!!.tap()
        activity.shown!!.requireView().findViewById<View>(R.id.buttonProceed).performClick()
        val title = activity.getString(R.string.sales_point_clear_cart_title)
        // Choosing another sales point with a full cart opens a dialog asking to clear the cart,
        // and its positive button confirms.
        assertTrue(activity.screen(), idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(title) != null })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once confirmed, the cart badge disappears and the main screen ends on the Other tab.
        assertTrue(activity.screen(), idleUntil { nav.getBadge(R.id.bottom_nav_item_cart) == null && activity.main?.currentDestination() == R.id.otherFragment })
    }
}
