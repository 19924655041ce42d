/*
 * Rx predicate that passes only editor-action events with action id IME_ACTION_DONE, alongside
 * separate static arithmetic, naming and string-joining helpers.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

object EditorActionPredicate : Predicate<Any> {
    override fun test(event: Any): Boolean {
        // Any other event type makes the cast throw ClassCastException.
        return (event as TextViewEditorActionEvent).actionId() == EditorInfo.IME_ACTION_DONE
    }

    /**
     * Worked example: lerp(5, 1, 2, 3) = (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun lerp(f: Float, f2: Float, f3: Float, f4: Float): Float = ((f - f2) * f3) + f4

    /**
     * Unknown codes return the text "null", not a null reference.
     */
    @JvmStatic
    fun stateName(i: Int): String = when (i) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    /**
     * For example, joinKey("a", 3, 'b') gives "a3b".
     */
    @JvmStatic
    fun joinKey(str: String, i: Int, c: Char): String = str + i + c
}
