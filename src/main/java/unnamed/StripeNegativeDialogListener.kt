/*
 * Negative-button listener for Stripe dialogs: it only closes the dialog.
 */
package unnamed

import android.content.DialogInterface

object StripeNegativeDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog parameter is non-null here, unlike CancelDialogClickListener's.
        dialog.dismiss()
    }
}
