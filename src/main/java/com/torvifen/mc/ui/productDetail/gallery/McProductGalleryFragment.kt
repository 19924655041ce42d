/*
 * Shows the product's images in a full-screen ViewPager, using the view model found through the
 * product-detail navigation graph. onViewCreated resolves that view model, creates the pager
 * adapter if there is none yet, attaches it to the pager and makes the toolbar's navigation icon
 * trigger the activity's back handling. onResume then subscribes to the view state and pushes its
 * image URLs into the adapter. onResume relies on onViewCreated having run first, because both
 * lateinit fields it reads are assigned there.
 */
package com.torvifen.mc.ui.productDetail.gallery

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.ProductDetailImagesPagerAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel

class McProductGalleryFragment : BaseFragment(R.layout.fragment_product_gallery) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailViewModel
    lateinit var imagePagerAdapter: ProductDetailImagesPagerAdapter

    override fun onResume() {
        super.onResume()

        // observeOn(main) makes updateItems touch the adapter and pager on the UI thread.
        viewModel.observeViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(
                onNext = { viewState ->
                    imagePagerAdapter.updateItems(viewState.imagesUrls)
                }
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up by the productDetailNavigation graph id instead of being created for this
        // fragment alone.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)

        //Pager adapter
        if (::imagePagerAdapter.isInitialized.not()) {
            imagePagerAdapter = ProductDetailImagesPagerAdapter(requireContext(), true)
        }

        //Setup viewPager
        view.findViewById<ViewPager>(R.id.viewPager).adapter = imagePagerAdapter

        //Back button
        view.findViewById<Toolbar>(R.id.toolbar)
            .apply {
                // Each click on the toolbar's navigation icon calls onBackPressed on the hosting
                // activity.
                navigationClicks()
                    .subscribe { requireActivity().onBackPressed() }
                    .thenDispose()
            }
    }
}
