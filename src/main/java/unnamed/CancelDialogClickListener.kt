/*
 * Stateless dialog button listener that closes its dialog. The private constructor leaves INSTANCE
 * as the only instance to share.
 */
package unnamed

import android.content.DialogInterface

// Closes the dialog
class CancelDialogClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog is ignored.
        dialog?.dismiss()
    }

    companion object {
        @JvmField val INSTANCE = CancelDialogClickListener()
    }
}
