package unnamed

import android.content.DialogInterface

/** Closes the dialog whose button was pressed. */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
