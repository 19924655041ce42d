/*
 * Home screen fragment that, on each resume, reads the account view state and the saved sales
 * point name from HomeViewModel and binds them to views. The social link icons, the mail icon and
 * the phone icon are shown only when the state carries matching data. The mail and phone icons
 * each get a click listener chosen by how many entries exist. The view model is fetched in
 * onViewCreated, which runs before onResume, so the lateinit field is set before the subscriptions
 * start.
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_home.*
import unnamed.ClickActionListener
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.ItemClickListener
import unnamed.MultiplePhonesClickListener
import unnamed.NavigationClickListener
import unnamed.NoEmailClickListener
import unnamed.NoPhoneClickListener
import unnamed.SalesPointContactClickListener

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    private lateinit var viewModel: HomeViewModel

    override fun onResume() {
        super.onResume()
        // Results move to AppScheduler.main before any view is touched, and the subscription is
        // made again on every resume, so the views follow the latest state each time the screen
        // returns.
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            webSiteImageView.isVisible = viewState.linkWebsite != null
            viewState.linkWebsite?.let { webSite -> webSiteImageView.setOnClickListener(ClickDispatcher(this, webSite, 0)) }
            facebookImageView.isVisible = viewState.linkFacebook != null
            viewState.linkFacebook?.let { facebook -> facebookImageView.setOnClickListener(ClickDispatcher(this, facebook, 0)) }
            twitterImageView.isVisible = viewState.linkTwitter != null
            viewState.linkTwitter?.let { twitter -> twitterImageView.setOnClickListener(ClickDispatcher(this, twitter, 0)) }
            googlePlusImageView.isVisible = viewState.linkGooglePlus != null
            viewState.linkGooglePlus?.let { googlePlus -> googlePlusImageView.setOnClickListener(ClickActionListener(this, googlePlus, 0)) }

            mailImageView.isVisible = viewState.emails.any()
            // A listener is set in every branch, replacing any listener left from an earlier
            // state. With one email the listener gets the whole state, and with several a
            // different listener is used. With none, a shared instance is set while the icon stays
            // hidden.
            when {
                viewState.emails.size == 1 -> {
                    mailImageView.setOnClickListener(ItemClickListener(this, viewState, 1))
                }
                viewState.emails.size > 1 -> {
                    mailImageView.setOnClickListener(SalesPointContactClickListener(this))
                }
                else -> mailImageView.setOnClickListener(NoEmailClickListener.INSTANCE)
            }

            phoneImageView.isVisible = viewState.phoneNumbers.any()
            // Phone numbers follow the same rule as the emails: one number, several numbers or
            // none each pick their own listener.
            when {
                viewState.phoneNumbers.size == 1 -> {
                    phoneImageView.setOnClickListener(ClickHandler(this, viewState, 0))
                }
                viewState.phoneNumbers.size > 1 -> {
                    phoneImageView.setOnClickListener(MultiplePhonesClickListener(this))
                }
                else -> phoneImageView.setOnClickListener(NoPhoneClickListener.INSTANCE)
            }
        }

        viewModel.getSalesPointName().observeOn(AppScheduler.main).subscribeResultThenDispose { salesPointName ->
            salesPointName.value?.let {
                salesPointButtonHome.isVisible = true
                // The value holds the sales point's name and city separated by ";"
                val (name, city) = it.split(";")
                // The two-part destructuring needs at least one ";" in the value. For "A;B" the
                // name is A and the city is B, and any third segment is dropped.
                salesPointHomeName.text = name
                salesPointHomeCity.text = city
                salesPointButtonHome.setOnClickListener(NavigationClickListener(this, 1))
            } ?: run {
                salesPointButtonHome.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(HomeViewModel::class)
        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)
    }
}
