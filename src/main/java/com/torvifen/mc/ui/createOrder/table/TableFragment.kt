/*
 * Lets the user pick the table for an order by scanning a QR code. Each decoded code is reduced to
 * a table id, taken either from the last URL segment or from a JSON id, and is checked through
 * CreateOrderViewModel.handleQrTable. A known table is shown and kept in the table property.
 * Confirming writes that table into the view state and leaves the screen; back leaves without
 * storing it. Both paths clear creatingOrder.
 */
package com.torvifen.mc.ui.createOrder.table

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.TableQr
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.Table

import io.reactivex.subjects.BehaviorSubject

import kotlinx.android.synthetic.main.fragment_table.*
import kotlinx.android.synthetic.main.fragment_table.view.*

class TableFragment : BaseFragment(R.layout.fragment_table) {

    private lateinit var viewModel: CreateOrderViewModel
    private lateinit var beepManager: BeepManager

    var table: Table? = null
        private set

    // Any exception while parsing or building the Table, such as malformed JSON, becomes null
    // instead of escaping the scanner callback.
    private fun deserializeQr(barcodeResult: BarcodeResult): Table? = try {
        Gson().fromJson(barcodeResult.text, TableQr::class.java).let { Table(it.idTable, it.tableName) }
    } catch (t: Throwable) {
        null
    }

    // The scanner decodes continuously, so the same code arrives many times. The beep only plays
    // when the table differs, while the error hint is refreshed on every result.
    private fun handleTableResult(table: Table?) {
        view?.tableTextInputLayout?.error = if (table == null) getString(R.string.order_table_not_valid) else null
        if (this.table != table) {
            setTable(table)
            beepManager.playBeepSoundAndVibrate()
        }
    }

    // Keeps the property and the visible text in step; a null table clears the field.
    fun setTable(table: Table?) {
        this.table = table
        view?.tableEditText?.setText(table?.name)
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val barcodeResult = result.text ?: return
            val tableId = if (barcodeResult.startsWith(QR_TABLE_URL_PREFIX)) {
                barcodeResult.substringAfterLast("/")
            } else {
                deserializeQr(result)?.id
            }

            if (tableId != null) {
                // The looked-up entity's name, paired with the scanned id, forms the displayed
                // Table. A null entity or a null name counts as invalid and shows the error.
                viewModel
                        .handleQrTable(tableId)
                        .observeOn(AppScheduler.main)
                        .subscribeResultThenDispose(
                                onNext = { table: com.torvifen.cassanova.mobile.commerce.entity.impl.Table? ->
                                    handleTableResult(table?.let { it.name?.let { name -> Table(tableId, name) } })
                                }
                        )
            } else {
                // Text that is neither a URL nor valid JSON never reaches the view model.
                view?.tableTextInputLayout?.error = getString(R.string.order_table_not_valid)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    // Confirm clicks are pushed here and turned into a view-state update by the subscription made
    // in onResume.
    private val confirmSubject = BehaviorSubject.create<Any>()
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback is disabled before back is dispatched again, so the default handling
            // pops the screen instead of re-entering this handler.
            viewModel.updateViewState { copy(creatingOrder = false) }.observeOn(AppScheduler.main)
                    .subscribeResultThenDispose(
                            onNext = {
                                isEnabled = false
                                activity?.onBackPressed()
                            }
                    )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        beepManager = BeepManager(requireActivity()).apply { setBeepEnabled(true) }
        beepManager.setVibrateEnabled(true)

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 0.
            requestPermissions(listOf(Manifest.permission.CAMERA).toTypedArray(), 0)
        }
    }

    override fun onPause() {
        // The back callback is removed here and added again in onResume, so it is only active
        // while the screen is in the foreground.
        onBackPressedCallback.remove()

        barcodeView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)

        barcodeView.resume()
        // On confirm, the current table is stored with creatingOrder cleared, and back is then
        // triggered with this screen's callback disabled.
        confirmSubject
                .flatMap { viewModel.updateViewState { copy(table = this@TableFragment.table, creatingOrder = false) } }
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose(
                        onNext = {
                            onBackPressedCallback.isEnabled = false
                            activity?.onBackPressed()
                        }
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any scan result or back press, since the callbacks dereference this
        // lateinit view model.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)

        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Restores a table chosen earlier, so returning to the screen shows it.
        setTable(viewModel.viewState.table)
        barcodeView.setStatusText(null)
        barcodeView.barcodeView.cameraSettings.isAutoFocusEnabled = true
        barcodeView.decodeContinuous(callback)

        confirmButton.setOnClickListener { confirmSubject.onNext(Unit) }
    }

    companion object {
        const val QR_TABLE_URL_PREFIX = "https://"
    }
}
