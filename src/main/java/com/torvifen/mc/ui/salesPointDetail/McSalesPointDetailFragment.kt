/*
 * Shows a sales point's details on a screen with a toolbar, and turns its phone, email and address
 * into actions. Subclasses supply the sales point id and say whether a back arrow appears.
 * onViewCreated sets up the toolbar and the view model. onResume then asks the view model for the
 * details and fills the views on the main thread. The view model must be created in onViewCreated
 * before onResume uses it.
 */
package com.torvifen.mc.ui.salesPointDetail

import android.os.Bundle
import android.view.View
import java.math.BigDecimal

import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_sales_point_detail.*

abstract class McSalesPointDetailFragment : BaseFragment(R.layout.fragment_sales_point_detail) {
    // When true the toolbar shows a back icon; when false the icon is removed, but the click
    // listener is still attached.
    abstract val showBackNavigation: Boolean
    abstract val salesPointId: Long?

    private lateinit var viewModel: McSalesPointDetailViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McSalesPointDetailViewModel::class)

        when {
            showBackNavigation ->
                toolbar.setNavigationIcon(R.drawable.ic_back)
            else ->
                toolbar.navigationIcon = null
        }
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the details are fetched again each time the screen comes
        // back to the foreground.
        viewModel.getSalesPointDetails(salesPointId)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onNext = { salesPointDetails ->
                    toolbar.title = salesPointDetails.name
                    placeholderImageView.loadUrl(salesPointDetails.image)
                    salesPointDetails.phone?.let { phone ->
                        phoneButton.setOnClickListener { dialNumber(phone) }
                    } ?: run {
                        // With no phone number the button is hidden instead of left without a
                        // listener.
                        phoneButton.visibility = View.GONE
                    }
                    salesPointDetails.email?.let { email ->
                        mailButton.setOnClickListener { sendEmail(email) }
                    } ?: run {
                        // With no email address the mail button is hidden in the same way.
                        mailButton.visibility = View.GONE
                    }
                    addressTextView.text = salesPointDetails.address
                    addressTextView.setOnClickListener { openMap(salesPointDetails.latitude, salesPointDetails.longitude) }
                }
            )
    }

    private fun dialNumber(phone: String) = activity?.startSafeActivity(getDialIntent(phone))

    private fun sendEmail(email: String) = activity?.startSafeActivity(getEmailIntent(email))

    // Builds a geo URI that queries the coordinates; for example, latitude 45.1 and longitude 7.6
    // give "geo:0,0?q=45.1,7.6".
    private fun openMap(latitude: BigDecimal?, longitude: BigDecimal?) =
        activity?.startSafeActivity(getBrowserIntent("geo:0,0?q=$latitude,$longitude"))
}
