/*
 * Shows the customer's username and a QR code built from the view state's id object. onViewCreated
 * runs before onResume and sets things up: it obtains the view model, hides the image and starts
 * the spinner. onResume then takes a view state on the main scheduler, turns idQRCode into JSON
 * with Gson, encodes that as a 300 by 300 QR bitmap and reveals the image. Pull-to-refresh asks
 * the view model to reload, and onError stops the spinner before the base handling.
 */
package com.torvifen.fidelity.ui.myId

import android.os.Bundle
import android.view.View

import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_my_id.*

import timber.log.Timber

class MyIdFragment : BaseFragment(R.layout.fragment_my_id) {
    lateinit var viewModel: MyIdViewModel

    override fun onError(t: Throwable) {
        refreshSpinner.setRefreshing(false)
        super.onError(t)
    }

    override fun onResume() {
        super.onResume()
        viewModel
            .getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose {

                usernameTextView.text = it.username

                val myId = it.idQRCode

                // The QR payload is this JSON text, so the serialized field names and values of
                // MyIdQrCode are what a scanner reads.
                val myIdJson = GsonBuilder().create().toJson(myId)

                try {
                    val qr = MultiFormatWriter().encode(
                        myIdJson,
                        BarcodeFormat.QR_CODE, 300, 300
                    )
                    val barcodeEncoder = BarcodeEncoder()
                    val qrImage = barcodeEncoder.createBitmap(qr)
                    qrCodeImageView.setImageBitmap(qrImage)
                } catch (th: Throwable) {
                    Timber.e(th)
                }
                refreshSpinner.setRefreshing(false)
                qrCodeImageView.visibility = View.VISIBLE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(MyIdViewModel::class)

        qrCodeImageView.visibility = View.GONE
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        refreshSpinner.setOnRefreshListener { viewModel.refresh() }
        // The spinner stays on until a view state arrives in onResume or onError runs.
        refreshSpinner.setRefreshing(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
