/*
 * Shows a full-screen dialog that pages through a list of image URLs. The URLs are stored in the
 * fragment arguments when the dialog is built and read back when its view is created, so a dialog
 * rebuilt through the no-argument constructor can still get its list. The view pager gets an
 * adapter that is created lazily, and the toolbar's navigation button hands control to the
 * activity's back handling.
 */
package com.torvifen.mc.ui.itemDetail.gallery

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseDialogFragment

class GalleryDialog(imageUrls: List<String>) : BaseDialogFragment(R.layout.fragment_product_gallery) {

    // kept in the arguments, which the system hands back to the dialog it recreates
    private val imageUrls: List<String> get() = requireArguments().getStringArrayList(IMAGE_URLS).orEmpty()

    init {
        // The list is copied into an ArrayList because a bundle stores string lists only as that
        // type.
        arguments = bundleOf(IMAGE_URLS to ArrayList(imageUrls))
    }

    private val adapter by lazy { GalleryImagesPagerAdapter(requireContext(), true) }

    /**
     * This no-argument form starts the dialog with an empty URL list.
     */
    constructor() : this(emptyList())

    companion object {

        private const val IMAGE_URLS = "imageUrls"

        fun show(fragmentManager: FragmentManager, imageUrls: List<String>) {
            GalleryDialog(imageUrls).show(fragmentManager, "GalleryDialog")
        }
    }

    override fun getTheme(): Int {
        // Looks up fullScreenDialogStyle in AppTheme; a resource id of 0 means the attribute is
        // unset, so the default theme is used instead.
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
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        adapter.updateItems(imageUrls)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .navigationClicks()
            .subscribe { requireActivity().onBackPressed() }.thenDispose()
    }
}
