/*
 * On the keyboard's Done action, parses the weight field as a BigDecimal and pushes it into the
 * dialog's quantitySubject.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog

class WeightEditorActionListener(
    val dialog: QuantityPickerDialog,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Any other action returns false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Unparsable text, such as an empty field or the string "null" from a missing view,
            // makes toBigDecimal throw. That exception is swallowed, nothing is emitted, and false
            // is returned.
            try {
                dialog.quantitySubject.onNext(
                    dialog.view?.findViewById<TextInputEditText>(
                        R.id.weightEditText,
                    )?.text.toString().toBigDecimal(),
                )
                return true
            } catch (e: Throwable) {
                // do nothing
            }
        }
        return false
    }
}
