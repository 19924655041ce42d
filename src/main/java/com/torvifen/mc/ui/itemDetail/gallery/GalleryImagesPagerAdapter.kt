/*
 * Pages image URLs for a ViewPager, using each inflated image view as its own page key.
 * instantiateItem inflates a view, loads the URL at that position and adds the view to the
 * container. destroyItem removes the view again, and isViewFromObject matches a page to its key by
 * equality. updateItems replaces the list and tells the pager to refresh.
 */
package com.torvifen.mc.ui.itemDetail.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R

class GalleryImagesPagerAdapter(
    context: Context,
    private val fitCenter: Boolean = false
) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<String>()

    fun updateItems(imageUrls: List<String>) {
        // Compares contents, not identity: passing the same URLs in the same order, such as [a, b]
        // again, skips both the reload and the notify.
        if (items != imageUrls) {
            items.clear()
            items.addAll(imageUrls)
            notifyDataSetChanged()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = inflater.inflate(
            R.layout.page_product_detail_image,
            container,
            false
        ) as PlaceholderImageView

        // The gallery dialog passes true, so its pages load with fit-center scaling.
        if (!fitCenter) {
            v.loadUrl(items[position])
        } else {
            v.loadUrlFitCenter(items[position])
        }

        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let(container::removeView)
    }

    override fun getCount() = items.size

    /**
     * instantiateItem returns the view itself, so a page matches its key only when both are the
     * same view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object` as? View
}
