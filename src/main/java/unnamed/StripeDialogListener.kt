/*
 * On a dialog button click, dismisses the dialog, disables the fragment's back-press callback,
 * then navigates to the order list.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.ui.stripe.StripeFragment

class StripeDialogListener(private val fragment: StripeFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        fragment.backPressedCallback.isEnabled = false
        fragment.navigator.navigateToOrderList()
    }
}
