/*
 * When a dialog is dismissed, triggers back navigation on the recovery fragment's activity, and
 * does nothing if none is attached.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment

internal class RecoveryDismissListener(
    private val fragment: RecoveryFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.activity?.onBackPressed()
    }
}
