/*
 * Shows one content item. When the view is created, the view model is set up with the item id
 * taken from the navigation arguments. Each resume then subscribes to the view model's view state
 * on the main scheduler. Each emission fills the toolbar title, the header image and a web view
 * that renders the item's HTML description.
 */
package com.torvifen.fidelity.ui.content.contentItem

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvifen.fidelity.R
import com.torvifen.mc.common.addHtmlStyle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_content_item.*

class ContentItemFragment : BaseFragment(R.layout.fragment_content_item) {

    private val navArgs : ContentItemFragmentArgs by navArgs()

    lateinit var viewModel : ContentItemViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(ContentItemViewModel::class)
        // Must run before onResume subscribes, because getViewState reads the lateinit subject
        // that init assigns.
        viewModel.init(navArgs.contentItemId)

        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onResume() {
        super.onResume()

        viewModel.getViewState().observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onNext = {
                toolbar.title = it.title
                placeholderImageView.loadUrl(it.image)
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.javaScriptEnabled = true
                webView.loadDataWithBaseURL(null,it.description.addHtmlStyle(webView.width),"text/html", "UTF-8", null);
                webView.setBackgroundColor(Color.TRANSPARENT)
            })
    }
}
