/*
 * Shows a list of image URLs as full-screen, swipeable pages. The companion show call builds the
 * dialog with the URLs. onViewCreated attaches a fit-center pager adapter to the ViewPager, fills
 * it with those URLs, and sends the toolbar's navigation click to the activity's back handling.
 * The dialog theme comes from an attribute of the app theme, or the base dialog theme when that
 * attribute does not resolve.
 */
package com.torvifen.mc.ui.itemDetail.gallery

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseDialogFragment

class GalleryDialog(private val imageUrls: List<String>) : BaseDialogFragment(R.layout.fragment_product_gallery) {

    private val adapter by lazy { GalleryImagesPagerAdapter(requireContext(), true) }

    /**
     * Gives an empty URL list, so a dialog built this way shows no pages.
     */
    constructor() : this(emptyList())

    companion object {

        fun show(fragmentManager: FragmentManager, imageUrls: List<String>) {
            GalleryDialog(imageUrls).show(fragmentManager, "GalleryDialog")
        }
    }

    override fun getTheme(): Int {
        // Resolves fullScreenDialogStyle against AppTheme; a resource id of 0 means the attribute
        // is not set, and control falls through to super.getTheme().
        activity?.theme?.obtainStyledAttributes(
            R.style.AppTheme,
            intArrayOf(R.attr.fullScreenDialogStyle))?.let {
            // Get custom theme
            val theme = it.getResourceId(0, 0)
            // Release the TypedArray so that it can be reused.
            if (theme != 0) {
                it.recycle()
                return theme
            }
        }
        return super.getTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter is first touched here, after the fragment has a context, which its
        // requireContext call needs.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        adapter.updateItems(imageUrls)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .navigationClicks()
            .subscribe { requireActivity().onBackPressed() }.thenDispose()
    }
}
