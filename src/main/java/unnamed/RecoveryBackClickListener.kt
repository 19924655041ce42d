/*
 * Sends a tap to the recovery fragment's activity back handling, if an activity is attached.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment

class RecoveryBackClickListener(private val fragment: RecoveryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
