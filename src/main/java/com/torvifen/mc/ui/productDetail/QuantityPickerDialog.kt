/*
 * Lets the user pick a quantity for the product held by the shared ProductDetailViewModel, using a
 * number picker or, for items sold by weight, a text field. onViewCreated takes the view model
 * from the productDetailNavigation graph and sets up the widgets. onResume, which runs later in
 * the lifecycle and relies on that assignment, wires the clicks and setQuantitySubject. Both
 * methods need a current view state and otherwise go back through the activity. Values sent to
 * setQuantitySubject go to ViewActionFunction, and dismiss() is the callback handed to
 * subscribeResultThenDispose.
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseDialogFragment

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import unnamed.QuantityPickerConsumer
import unnamed.ViewActionFunction
import unnamed.WeightEditorActionListener2

class QuantityPickerDialog : BaseDialogFragment(R.layout.dialog_qt_picker) {

	companion object {
		const val INITIAL_VALUE = 0
	}

	lateinit var viewModel: ProductDetailViewModel

	val setQuantitySubject: PublishSubject<BigDecimal> = PublishSubject.create()

	val args by navArgs<QuantityPickerDialogArgs>()

	override fun onResume() {
		super.onResume()
		viewModel.getViewState()?.apply {
			requireView().findViewById<View>(R.id.numberPicker)
				.throttleClicks()
				.subscribe(QuantityPickerConsumer(false, this@QuantityPickerDialog))
				.thenDispose()

			requireView().findViewById<View>(R.id.button)
				.throttleClicks()
				.subscribe(QuantityPickerConsumer(soldByWeight, this@QuantityPickerDialog))
				.thenDispose()

			// throttleFirst keeps the first quantity and drops any others sent within the next 400
			// ms, so a quick double tap yields one action.
			setQuantitySubject
				.throttleFirst(400L, TimeUnit.MILLISECONDS)
				.flatMap(ViewActionFunction(this@QuantityPickerDialog, 4) as Function<BigDecimal, Observable<McResult<Unit>>>)
				.subscribeResultThenDispose { dismiss() }
		} ?: {
			// Reached only when there is no view state, because apply otherwise returns the
			// non-null state and the lambda after ?: is never invoked.
			activity?.onBackPressed()
		}()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)
		viewModel.getViewState()?.apply {
			with(soldByWeight) {
				// The weight field keeps qt's fraction, so a qt of 2.5 shows as "2.5", and with no
				// qt the field shows "1". The picker gets qt truncated to an Int.
				val initialValue: Number = qt?.toDouble() ?: 1
				val initialInt = qt?.toInt() ?: 1
				val skuMaxQta = selectedSku?.stockLevel?.toInt()
				val spAllowed = salesPointDetails?.maximumBillItemQuantityAllowed

				if (this) {
					requireView().findViewById<NumberPicker>(R.id.numberPicker).visibility = View.GONE
					requireView().findViewById<TextInputLayout>(R.id.weightTextInputLayout).visibility = View.VISIBLE
					requireView().findViewById<TextInputEditText>(R.id.weightEditText).setText(initialValue.toString())
					requireView().findViewById<TextInputEditText>(R.id.weightEditText).setOnEditorActionListener(WeightEditorActionListener2(this@QuantityPickerDialog))
					requireView().findViewById<TextView>(R.id.textView).setText(R.string.common_weight)
				} else {
					requireView().findViewById<TextInputEditText>(R.id.weightEditText).visibility = View.GONE
					requireView().findViewById<NumberPicker>(R.id.numberPicker).visibility = View.VISIBLE
					// The upper bound falls back from the SKU stock level to the sales point limit
					// to 20. For example, with no stock level and a limit of 5, the picker allows
					// 1 to 5.
					requireView().findViewById<NumberPicker>(R.id.numberPicker).maxValue = skuMaxQta ?: spAllowed ?: 20
					requireView().findViewById<NumberPicker>(R.id.numberPicker).minValue = 1
					requireView().findViewById<NumberPicker>(R.id.numberPicker).value = initialInt
					requireView().findViewById<TextView>(R.id.textView).setText(R.string.common_quantity)
				}
			}
		} ?: {
			activity?.onBackPressed()
		}()
	}
}
