/*
 * Positive-button listener for the create-order address dialogs: it asks the fragment to show the
 * address input again.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

// Accepting the dialog opens the address again
class MaxDistanceAcceptedDialogListener(private val fragment: CreateOrderFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The fragment's action subject receives the request; closing the dialog is left to the
        // AlertDialog button's own dismissal.
        fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Address)
    }
}
