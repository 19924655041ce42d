/*
 * On each Unit signal, reads the quantity from the dialog's weight field or its number picker,
 * depending on useWeight. It parses the quantity as a BigDecimal and emits it on
 * setQuantitySubject.
 */
package unnamed

import android.widget.NumberPicker
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import io.reactivex.functions.Consumer

class QuantityPickerConsumer(
    private val useWeight: Boolean,
    private val dialog: QuantityPickerDialog
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Input that is missing or not a number emits nothing.
        runCatching {
            val quantity = if (useWeight) {
                // The text is trimmed before parsing, so " 1.5 " becomes 1.5.
                dialog.view?.findViewById<TextInputEditText>(R.id.weightEditText)!!.text
                    .toString()
                    .trim()
                    .toBigDecimal()
            } else {
                // The picker's Int value always parses, so this branch emits unless the view or
                // the picker is missing.
                dialog.view?.findViewById<NumberPicker>(R.id.numberPicker)!!.value
                    .toString()
                    .trim()
                    .toBigDecimal()
            }
            dialog.setQuantitySubject.onNext(quantity)
        }
    }
}
