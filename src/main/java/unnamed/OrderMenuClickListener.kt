/*
 * Routes toolbar menu clicks on an order's details screen to the fragment's pay, delete or copy
 * actions.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment

internal class OrderMenuClickListener(
        private val order: McOrder,
        private val fragment: McOrderDetailsFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when {
            menuItem.itemId == R.id.menu_order_pay -> {
                // Orders with the TSPAY payment type go to navigateToTsPay; every other payment
                // type goes to navigateToStripe.
                if (order.paymentType == McExternalOrdersPaymentType.TSPAY) {
                    fragment.navigateToTsPay()
                } else {
                    fragment.navigateToStripe()
                }
                // Returning true marks the click as handled; any unknown item id returns false so
                // other handling can run.
                true
            }
            menuItem.itemId == R.id.menu_order_delete -> {
                // Passes this order's number to the delete confirmation.
                fragment.showDeleteConfirmDialog(order.number)
                true
            }
            menuItem.itemId == R.id.menu_order_copy -> {
                fragment.showCopyConfirmDialog()
                true
            }
            else -> false
        }
    }
}
