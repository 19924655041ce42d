/*
 * Keyboard action listener that confirms the other-destination input when the done action is
 * pressed.
 */
package unnamed

import android.view.KeyEvent
import android.widget.TextView
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment

class OtherDestinationEditorActionListener(
    private val fragment: OtherDestinationFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            fragment.confirmSubject.onNext(Any())
            // Returning true marks the action as handled, so the default handling does not run;
            // any other action returns false and keeps it.
            return true
        }
        return false
    }
}
