/*
 * When invoked, disables the dialog's back-press callback before dismissing the dialog.
 */
package unnamed

import com.torvifen.mc.ui.address.McAddressDialog

internal class DismissAddressDialogAction(private val dialog: McAddressDialog) : () -> Unit {

    override fun invoke() =  {
        dialog.backPressedCallback.isEnabled = false
        dialog.dismiss()
    }()
}
