/*
 * Lets the user enter the other destination by typing or by scanning a barcode into the text
 * field. The toolbar navigation, the keyboard Done action and the confirm button all push into
 * confirmSubject. While the screen is resumed, each push writes the field's text into the shared
 * CreateOrderViewModel and then leaves the screen through the activity's back handling. A back
 * press instead clears creatingOrder before leaving. The back callback and the scanner are
 * attached in onResume and released in onPause, and viewModel is set in onViewCreated, which the
 * lifecycle runs before onResume.
 */
package com.torvifen.mc.ui.createOrder.otherDestination

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_other_destination.*

class OtherDestinationFragment : BaseFragment(R.layout.fragment_other_destination) {

	private lateinit var beepManager: BeepManager

	companion object {
		private const val permissionRequestCode = 0
	}

	private object ResetStateOnBackPressed : (CreateOrderViewState) -> CreateOrderViewState {
		override fun invoke(viewState: CreateOrderViewState): CreateOrderViewState = viewState.copy(creatingOrder = false)
	}

	// Being a BehaviorSubject, it hands its latest value to each new subscriber as well as any
	// later pushes.
	val confirmSubject = BehaviorSubject.create<Any>()
	private val onBackPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			viewModel.updateViewState(ResetStateOnBackPressed)
				.observeOn(AppScheduler.main)
				.subscribeResultThenDispose {
					// Disabling the callback first keeps the activity's back press from routing
					// straight back into this handler.
					this.isEnabled = false
					activity?.onBackPressed()
				}
		}
	}

	private lateinit var viewModel: CreateOrderViewModel

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		beepManager = BeepManager(requireActivity())
		beepManager.setBeepEnabled(true)
		beepManager.setVibrateEnabled(true)

		// The camera permission is requested only when it isn't already granted.
		if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(listOf(Manifest.permission.CAMERA).toTypedArray(), permissionRequestCode)
		}
	}

	override fun onPause() {
		onBackPressedCallback.remove()
		barcodeView.pause()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
		barcodeView.resume()
		confirmSubject.flatMap {
			// A missing view or null text becomes an empty destination.
			val destination = otherDestination?.text?.toString() ?: ""
			viewModel.updateViewState { setOtherDestination(destination) }
		}
			.observeOn(AppScheduler.main)
			.subscribeResultThenDispose {
				// As in the back handler, the callback is disabled so the following back press
				// leaves the screen.
				onBackPressedCallback.isEnabled = false
				activity?.onBackPressed()
			}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)

		toolbar.title = viewModel.viewState.otherDeliveryName
		toolbar.setNavigationOnClickListener {
			confirmSubject.onNext(Unit)
		}
		otherDestinationInfo.text = viewModel.viewState.otherDeliveryInfo
		otherDestinationLayout.hint = viewModel.viewState.otherDeliveryName
		otherDestination.setText(viewModel.viewState.displayOtherDestination)

		barcodeView.setStatusText(null)
		barcodeView.barcodeView.cameraSettings.isAutoFocusEnabled = true
		// decodeContinuous keeps delivering scans while the scanner is resumed, which is why
		// barcodeResult compares each result with the current text.
		barcodeView.decodeContinuous(callback)

		// Only the Done action is consumed and confirms; other actions return false and keep their
		// default handling.
		otherDestination.setOnEditorActionListener { _, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				confirmSubject.onNext(Unit)
				return@setOnEditorActionListener true
			}
			return@setOnEditorActionListener false
		}

		confirmButton.setOnClickListener {
			confirmSubject.onNext(Unit)
		}
	}

	private val callback = object : BarcodeCallback {

		override fun barcodeResult(result: BarcodeResult) {
			// Scans without text are ignored.
			if (result.text != null) {
				// Only react to a code that differs from the current destination
				if (result.text != otherDestination?.text?.toString()) {
					otherDestination?.setText(result.text)
					beepManager.playBeepSoundAndVibrate()
				}
			}
		}

		override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
		}
	}
}
