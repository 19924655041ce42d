/*
 * Shows the invalid-amount dialog; however it closes, the create-order state is reset through
 * ResetStateAction2.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.ResetStateAction2

// An order of no amount is only taken cash on delivery
class InvalidAmount(private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        // The dismiss listener runs on every way out (OK, back, outside tap), so the reset never
        // depends on the button pressed.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.cart_errors_title)
            .setMessage(R.string.order_invalid_amount_message)
            .setPositiveButton(R.string.common_ok, CancelDialogClickListener.INSTANCE)
            .setOnDismissListener { ResetStateAction2(fragment)() }
            .show()
    }
}
