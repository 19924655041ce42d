/*
 * Pager adapter that turns a list of gallery images into one page each, with the image loaded from
 * its URL and an optional caption. The list changes only through updateItems, and each inflated
 * page is also the key the pager uses to match and remove it.
 */
package com.torvifen.fidelity.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.loadUrl
import com.torvifen.mc.model.mc.GalleryImage

class GalleryAdapter : PagerAdapter() {

    private val images: MutableList<GalleryImage> = mutableListOf()

    /**
     * An element-wise equality check skips the clear and the pager refresh when the same images
     * arrive again.
     */
    fun updateItems(images: List<GalleryImage>) {
        if (this.images != images) {
            this.images.clear()
            this.images.addAll(images)
            notifyDataSetChanged()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without attaching, so it can be added to the container explicitly
        // below.
        val layout = LayoutInflater.from(container.context).inflate(R.layout.item_gallery_image, container, false) as ConstraintLayout
        layout.findViewById<ImageView>(com.torvifen.fidelity.mtx00031.R.id.imageView).loadUrl(images[position].image)
        layout.findViewById<TextView>(R.id.textView).run {
            // A null caption hides the text view instead of leaving an empty gap.
            visibility = if (images[position].text != null) View.VISIBLE else View.GONE
            text = images[position].text
        }
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        if (view is View) {
            container.removeView(view)
        }
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject as? View
    }

}
