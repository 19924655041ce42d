/*
 * Touch listener that gives every motion event to a gesture detector but never consumes the event
 * itself.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment

class GestureTouchListener(
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Value is read but not used.
        BaseItemFragment.DEFAULT_VALUE
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
