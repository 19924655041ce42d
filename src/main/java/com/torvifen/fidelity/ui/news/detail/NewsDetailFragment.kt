/*
 * Base screen that shows one news communication. In onViewCreated it builds the view model with
 * the subclass's communicationId, hides the discount-only views and starts the refresh spinner.
 * Each onResume then subscribes to the view model's state and fills in the title, image, HTML body
 * and sales-point list. For discounts it also fills in the validity text and QR code. Errors stop
 * the spinner before the base class handles them.
 */
package com.torvifen.fidelity.ui.news.detail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.torvifen.fidelity.R
import com.torvifen.mc.common.addHtmlStyle
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.DiscountQrCode
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_news_detail.*
import timber.log.Timber

abstract class NewsDetailFragment : BaseFragment(R.layout.fragment_news_detail) {

    lateinit var viewModel: NewsDetailViewModel
    private val salesPointAdapter = NewsDetailSalePointAdapter()
    /**
     * Supplied by subclasses from their navigation arguments. It is read once in onViewCreated to
     * initialize the view model.
     */
    abstract val communicationId: Long

    override fun onError(t: Throwable) {
        // Stops the spinner started in onViewCreated, so a failed load doesn't leave it spinning.
        refreshSpinner.isRefreshing = false
        super.onError(t)
    }

    override fun onResume() {
        super.onResume()

        // Relies on onViewCreated having already assigned the lateinit viewModel and called
        // initialize. Otherwise both viewModel and its state subject would throw here.
        viewModel.viewState.observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            refreshSpinner.isRefreshing = false
            toolbar.title = viewState.title
            placeholderImageView.loadUrl(viewState.image)

            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.javaScriptEnabled = true

            webView.loadDataWithBaseURL("", viewState.text.addHtmlStyle(webView.width), "text/html", "UTF-8", "")
            webView.setBackgroundColor(Color.TRANSPARENT)
            salesPointAdapter.updateItems(viewState.salesPoints)
            if (viewState.isDiscount) {
                // A missing start or end date becomes an empty string, so the formatted validity
                // text still renders with that side blank.
                val validFrom = viewState.validFrom?.displayShortDate() ?: ""
                val validTo = viewState.validTo?.displayShortDate() ?: ""
                validityTextView.text = getString(R.string.communications_validity, validFrom, validTo)
                validityTextView.visibility = View.VISIBLE

                // Both the flag and a non-null model are required. The null check also lets the
                // model smart-cast to a non-null type for renderQrCode.
                if (viewState.qrCodeVisible() && viewState.discountQrModel != null) {
                    renderQrCode(viewState.discountQrModel)

                    qrImageView.visibility = View.VISIBLE
                    qrTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    // Encodes the discount as JSON into a QR code image
    private fun renderQrCode(discountQrCode: DiscountQrCode) {
        // The discount model is serialized to JSON with Gson's default settings, and that string
        // becomes the QR payload.
        val gsonPretty = GsonBuilder().create()
        val jsonObject = gsonPretty.toJson(discountQrCode)
        val multiFormatWriter = MultiFormatWriter()
        kotlin.runCatching {
            // Encodes the JSON as a 300 by 300 QR matrix. Any exception from encoding or bitmap
            // creation is caught below, leaving the image view unchanged.
            val bitMatrix: BitMatrix = multiFormatWriter.encode(jsonObject, BarcodeFormat.QR_CODE, 300, 300)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap = barcodeEncoder.createBitmap(bitMatrix)
            qrImageView.setImageBitmap(bitmap)
        }.onFailure {
            Timber.e(it) // Use this only for logger purpose
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist and be initialized here, before onResume subscribes to
        // viewState.
        viewModel = getViewModel(NewsDetailViewModel::class)
        viewModel.initialize(communicationId)

        // These start hidden. The state observer only ever sets them to VISIBLE, so they stay
        // hidden unless the news is a discount.
        qrTextView.visibility = View.GONE
        qrImageView.visibility = View.GONE
        validityTextView.visibility = View.GONE

        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        salesPointRecyclerView.apply {
            adapter = salesPointAdapter
            layoutManager = LinearLayoutManager(context)
        }

        refreshSpinner.setOnRefreshListener { viewModel.refresh() }
        // The spinner shows until the first state or an error clears it. Pull-to-refresh asks the
        // view model to reload.
        refreshSpinner.isRefreshing = true
    }
}
