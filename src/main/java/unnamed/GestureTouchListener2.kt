/*
 * Passes each touch event to a gesture detector, and both code branches do the same.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener2(private val tapDetector: GestureDetector, private val _code: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (_code) {
        0 -> {
            tapDetector.onTouchEvent(event as MotionEvent)
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            false
        }
        else -> {
            tapDetector.onTouchEvent(event as MotionEvent)
            false
        }
    }

}
