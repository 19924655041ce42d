/*
 * Handles a dialog button click by dismissing the dialog, switching off the back-press callback
 * and then sending the fragment's navigator to the order list.
 */
package unnamed

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import com.torvifen.mc.ui.tsPay.TsPayFragment

class BackPressedDialogListener(
    private val backPressedCallback: OnBackPressedCallback,
    private val fragment: TsPayFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        backPressedCallback.isEnabled = false
        fragment.navigator.navigateToOrderList()
    }
}
