/*
 * Shows a dialog for choosing a quantity, either as a whole count on a number picker or as a
 * weight typed into a text field, depending on soldByWeight. In onResume, taps on the picker or
 * the button turn the current value into a BigDecimal and push it into quantitySubject. That
 * subject is throttled, and each quantity that gets through is passed to setQuantityObservable;
 * dismiss() is the handler for what that call returns.
 */
package com.torvifen.mc.ui.itemDetail.quantityPicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_qt_picker.*
import unnamed.WeightEditorActionListener

/**
 * When intMaxQt is null, the picker's maximum falls back to 20.
 */
class QuantityPickerDialog(
    internal val soldByWeight: Boolean = false,
    private val doubleQt: Double = 1.0,
    private val intQt: Int = 1,
    private val intMaxQt: Int? = null,
    private val setQuantityObservable: (BigDecimal) -> Observable<McResult<Unit>> = { justResult(Unit) }
) : BaseDialogFragment(R.layout.dialog_qt_picker) {

    // Both click subscriptions feed this subject. It is public, so code holding the dialog can
    // also push quantities into it.
    val quantitySubject = PublishSubject.create<BigDecimal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rebuilt by the system with the defaults, without the quantities and the callback that sets the choice
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (soldByWeight) {
            numberPicker.visibility = View.GONE
            weightTextInputLayout.visibility = View.VISIBLE
            // A value of 1.0 shows as "1.0".
            weightEditText.setText(doubleQt.toString())
            weightEditText.setOnEditorActionListener(WeightEditorActionListener(this))
            textView.setText(R.string.common_weight)
        } else {
            weightEditText.visibility = View.GONE
            numberPicker.visibility = View.VISIBLE
            // With intMaxQt null the range is 1..20, so intQt should fall inside it.
            numberPicker.maxValue = intMaxQt ?: 20
            numberPicker.minValue = 1
            numberPicker.value = intQt
            textView.setText(R.string.common_quantity)
        }
    }

    override fun onResume() {
        super.onResume()

        numberPicker.throttleClicks()
            .subscribe { quantitySubject.onNext(BigDecimal(numberPicker.value)) }
            .thenDispose()

        button.throttleClicks()
            .subscribe {
                // Text such as "1.5" parses to 1.5. Empty or non-numeric text gives null, so
                // nothing is emitted and the dialog stays open.
                val qt = if (soldByWeight) weightEditText.text.toString().toBigDecimalOrNull() else BigDecimal(numberPicker.value)
                qt?.let(quantitySubject::onNext)
            }
            .thenDispose()

        // Only the first quantity within any 400 ms window goes through, so a picker tap followed
        // quickly by a button tap makes one call.
        quantitySubject.throttleFirst(400, TimeUnit.MILLISECONDS)
            .flatMap { setQuantityObservable(it) }
            .subscribeResultThenDispose { dismiss() }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            soldByWeight: Boolean,
            doubleQt: Double,
            intQt: Int,
            intMaxQt: Int?,
            setQuantityObservable: (BigDecimal) -> Observable<McResult<Unit>>
        ) {
            QuantityPickerDialog(soldByWeight, doubleQt, intQt, intMaxQt, setQuantityObservable)
                .show(fragmentManager, "QuantityPickerDialog")
        }
    }
}
