/*
 * Covers the order detail screen for seed orders reached through McOrderTest's steps: log in, open
 * the orders tab, then tap an order by its number. Cancelling goes through the toolbar menu and a
 * confirmation dialog. The result is read back from the stub backend's order record through
 * status.
 */
package com.torvifen.mc.ui.orderDetail

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.R
import com.torvifen.fidelity.pull
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.orders.McOrderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.run.idleUntil

class McOrderDetailsFragmentTest : McOrderTest() {

    /**
     * performIdentifierAction fires the toolbar's delete item as if it were picked from the menu,
     * and okDialog then presses the confirmation's positive button.
     */
    private fun MainActivity.cancel() {
        shown!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_order_delete, 0)
        okDialog()
    }

    @Test
    fun showsTheLinesAndTotalAndCancelsTheOrder() {
        val activity = start().logIn().orders()
        activity.onOrder(3)
        assertTrue(activity.inTab(R.id.orderDetailsFragment) && activity.shows("€7.60"))
        // When the status or a line price is missing, the failure message lists every visible
        // text.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Requested", "€2.00")))
        activity.cancel()
        assertTrue(activity.inTab(R.id.ordersFragment))
        // The stored status changes after the screen has gone back to the list, so it is polled.
        assertTrue(idleUntil { status(3) == "CANCELED" })
    }

    @Test
    fun copiesTheOrderLinesToTheCart() {
        val activity = start().logIn().orders()
        activity.onOrder(3)
        assertTrue(activity.inTab(R.id.orderDetailsFragment) && activity.shows("€7.60"))
        // Copying asks for confirmation first. The cart then shows the order's Espresso line with
        // the same €7.60 total.
        activity.findViewById<View>(R.id.od_copy).performClick()
        okDialog()
        assertTrue(activity.inTab(R.id.cartFragment) && activity.shows("Espresso") && activity.shows("€7.60"))
    }

    @Test
    fun aCancelTooCloseToTheDueTimeIsRefusedByTheBackend() {
        val activity = start().logIn().orders()
        activity.onOrder(2)
        assertTrue(activity.inTab(R.id.orderDetailsFragment) && activity.shows("Order no. 2"))
        activity.cancel()
        // The backend rejects a cancel this close to order 2's due time, and the screen shows its
        // error text.
        assertTrue(activity.shows("The request is not valid"))
        assertEquals(R.id.orderDetailsFragment, activity.main()?.currentDestination())
        // A rejected cancel leaves both the screen and the stored status unchanged.
        assertEquals("REQUESTED", status(2))
    }

    @Test
    fun pullingToRefreshShowsTheOrderAsTheBackendNowHasIt() {
        val activity = start().logIn().orders()
        activity.onOrder(3)
        assertTrue(activity.inTab(R.id.orderDetailsFragment) && activity.shows("€7.60"))
        val status = status(3)
        // Changes the stored order behind the screen, so "Accepted" can only appear after a fresh
        // fetch.
        order(3).addProperty("externalWorkflowStatus", "ACCEPTED")
        try {
            val spinner = activity.shown!!.requireView().findViewById<SwipeRefreshLayout>(R.id.loadingSpinner)
            // Set to refreshing before the pull so that the later wait for isRefreshing to turn
            // false shows the refresh finished.
            spinner.isRefreshing = true
            spinner.pull()
            assertTrue(activity.texts().toString(), activity.shows("Accepted"))
            assertTrue(idleUntil { !spinner.isRefreshing })
        } finally {
            // Puts the saved status back even when an assertion fails, so the record is left as
            // the seed had it.
            order(3).addProperty("externalWorkflowStatus", status)
        }
    }
}
