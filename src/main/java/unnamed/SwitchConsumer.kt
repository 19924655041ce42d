/*
 * Consumer whose kind decides what to do with each emitted value. Kinds 0 to 2 write the value
 * into a toolbar subtitle, a compound button's checked state or a text view's error. Kinds 3 to 5
 * and the default ignore the value and act on a fragment or dialog target. The target must have
 * the type its kind casts to, or accept throws ClassCastException.
 */
package unnamed

import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import com.torvifen.mc.ui.other.McOtherFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.functions.Consumer

class SwitchConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> with(target as Toolbar) { subtitle = it as CharSequence? }
            // A null value throws here, because it is cast to a non-null Boolean.
            1 -> with(target as CompoundButton) { isChecked = it as Boolean }
            // A null value clears the error shown on the text view.
            2 -> with(target as TextView) { error = it as CharSequence? }
            3 -> (target as SalesPointsFragment).apply {
                startLoading()
            }
            4 -> QuantityPickerDialog.apply {
                with(target as QuantityPickerDialog) {
                    // Input that is missing or not a number emits nothing.
                    runCatching {
                        // Reads the weight field when the dialog sells by weight and the number
                        // picker otherwise. A null view or an unparsable entry emits nothing on
                        // quantitySubject.
                        val quantity = if (soldByWeight) {
                            view?.findViewById<TextInputEditText>(R.id.weightEditText)!!.text
                                .toString()
                                .trim()
                                .toBigDecimal()
                        } else {
                            view?.findViewById<NumberPicker>(R.id.numberPicker)!!.value
                                .toString()
                                .trim()
                                .toBigDecimal()
                        }
                        quantitySubject.onNext(quantity)
                    }
                }
            }
            5 -> (target as McOtherFragment).apply {
                // The value is ignored; every emission navigates to login.
                navigator.navigateToLogin()
            }
            else -> with(target as ProductDetailFragment) {
                // Opens the product features screen. The first flag is true only when the fragment
                // has no cartItemId, and the second is always false.
                navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(
                        cartItemId == null,
                        false
                    )
                )
            }
        }
    }
}
