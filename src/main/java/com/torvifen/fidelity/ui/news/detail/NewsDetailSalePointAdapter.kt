/*
 * Adapter for the sales points of a news item. It diffs items by their salesPointId and by full
 * equality, and it creates item views with NewsDetailSalePointViewHolder.
 */
package com.torvifen.fidelity.ui.news.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_sales_point_simple.view.*

class NewsDetailSalePointAdapter : BaseAdapter<NewsDetailViewState.SalesPoint, NewsDetailViewState.SalesPoint>() {

    // Two entries count as the same row when their salesPointId matches, even if the name or image
    // changed.
    override fun areItemsTheSame(oldItem: NewsDetailViewState.SalesPoint, newItem: NewsDetailViewState.SalesPoint): Boolean {
        return oldItem.salesPointId == newItem.salesPointId
    }

    // Uses the item's equals, so any changed field makes the row count as changed.
    override fun areContentsTheSame(oldItem: NewsDetailViewState.SalesPoint, newItem: NewsDetailViewState.SalesPoint): Boolean {
        return oldItem == newItem
    }

    // Rebinds the name and image in place, the same two fields that bind sets on the holder.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: NewsDetailViewState.SalesPoint, newItem: NewsDetailViewState.SalesPoint) {
        viewHolder.itemView.apply {
            nameTextView.text = newItem.name
            placeholderImageView.loadUrl(newItem.image)
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<NewsDetailViewState.SalesPoint, NewsDetailViewState.SalesPoint> {
        return NewsDetailSalePointViewHolder(parent, this)
    }
}
