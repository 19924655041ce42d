/*
 * Dialog button handler that dismisses the dialog, disables the back-press callback and sends the
 * fragment's navigator to the order list.
 */
package unnamed

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import com.torvifen.mc.ui.stripe.StripeFragment

class StripeBackDialogClickListener(
    private val backPressedCallback: OnBackPressedCallback,
    private val fragment: StripeFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // A disabled callback no longer intercepts back presses, so later presses go to the
        // default handling.
        backPressedCallback.isEnabled = false
        with(fragment) {
            navigator.navigateToOrderList()
        }
    }
}
