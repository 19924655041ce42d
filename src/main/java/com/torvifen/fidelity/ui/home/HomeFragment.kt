package com.torvifen.fidelity.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_home.*
import unnamed.FacebookClickListener
import unnamed.GooglePlusClickListener
import unnamed.MultipleEmailsClickListener
import unnamed.MultiplePhonesClickListener
import unnamed.NoEmailClickListener
import unnamed.NoPhoneClickListener
import unnamed.SalesPointClickListener
import unnamed.SingleEmailClickListener
import unnamed.SinglePhoneClickListener
import unnamed.TwitterClickListener
import unnamed.WebSiteClickListener

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    private lateinit var viewModel: HomeViewModel

    override fun onResume() {
        super.onResume()
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            webSiteImageView.isVisible = viewState.webSite != null
            viewState.webSite?.let { webSite -> webSiteImageView.setOnClickListener(WebSiteClickListener(this, webSite, 0)) }
            facebookImageView.isVisible = viewState.facebook != null
            viewState.facebook?.let { facebook -> facebookImageView.setOnClickListener(FacebookClickListener(this, facebook, 0)) }
            twitterImageView.isVisible = viewState.twitter != null
            viewState.twitter?.let { twitter -> twitterImageView.setOnClickListener(TwitterClickListener(this, twitter, 0)) }
            googlePlusImageView.isVisible = viewState.googlePlus != null
            viewState.googlePlus?.let { googlePlus -> googlePlusImageView.setOnClickListener(GooglePlusClickListener(this, googlePlus, 0)) }

            mailImageView.isVisible = viewState.emails.any()
            when {
                viewState.emails.size == 1 -> {
                    mailImageView.setOnClickListener(SingleEmailClickListener(this, viewState, 1))
                }
                viewState.emails.size > 1 -> {
                    mailImageView.setOnClickListener(MultipleEmailsClickListener(this))
                }
                else -> mailImageView.setOnClickListener(NoEmailClickListener.INSTANCE)
            }

            phoneImageView.isVisible = viewState.phoneNumbers.any()
            when {
                viewState.phoneNumbers.size == 1 -> {
                    phoneImageView.setOnClickListener(SinglePhoneClickListener(this, viewState, 0))
                }
                viewState.phoneNumbers.size > 1 -> {
                    phoneImageView.setOnClickListener(MultiplePhonesClickListener(this, 0))
                }
                else -> phoneImageView.setOnClickListener(NoPhoneClickListener.INSTANCE)
            }
        }

        viewModel.getSalesPointName().observeOn(AppScheduler.main).subscribeResultThenDispose { salesPointName ->
            salesPointName.value?.let {
                salesPointButtonHome.isVisible = true
                // The value holds the sales point's name and city separated by ";"
                val (name, city) = it.split(";")
                salesPointHomeName.text = name
                salesPointHomeCity.text = city
                salesPointButtonHome.setOnClickListener(SalesPointClickListener(this, 1))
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
