package com.torvifen.mc.ui.orders

import android.view.View
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.withText
import com.torvifen.mc.ui.CommerceTest
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import stubs.backend.long
import stubs.backend.str
import stubs.run.idleUntil

/** The orders tests' steps: the orders tab of a logged customer, an order of its list (the seed's numbers 1 … 5, newest first). */
abstract class McOrderTest : CommerceTest() {

    /**
     * Order 5 is the newest, so it is shown first once the list has loaded.
     */
    fun MainActivity.orders(): MainActivity {
        tab(R.id.bottom_nav_item_orders)
        assertTrue(inTab(R.id.ordersFragment) && shows("Order no. 5"))
        return this
    }

    /** Taps the view [id] (the row itself when null) of the order numbered [number] in the list. */
    fun MainActivity.onOrder(number: Int, id: Int? = null) {
        (generateSequence(window.decorView.withText("Order no. 5")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView)
            .scrollToPosition(5 - number)
        // Orders are listed newest first, so order [number] sits at position 5 - number (5 at 0, 1
        // at 4). The scroll above lays its row out before this check.
        assertTrue(screen(), shows("Order no. $number"))
        // Walking up from the label to the row container makes a null [id] tap the whole row.
        val row = generateSequence(window.decorView.withText("Order no. $number")) { it.parent as? View }
            .first { it.id == R.id.item_order_container }
        (if (id == null) row else row.findViewById(id)).tap()
    }

    fun okDialog() {
        // The dialog is expected to be an AlertDialog, and only its positive button is pressed.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The lookup throws when the backend holds no order with that number.
     */
    fun order(number: Int) = backend.store.orders.first { it.order.long("number") == number.toLong() }.order
    fun status(number: Int) = order(number).str("externalWorkflowStatus")
    fun payment(number: Int) = order(number).str("prepaymentStatus")
}
