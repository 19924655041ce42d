/*
 * Shows sales points as a selectable filter list and reports a tapped sales point through onNext.
 * Rows are first drawn by NewsFilterViewHolder, and later content changes are applied in place by
 * applyItemChange.
 */
package com.torvifen.fidelity.ui.news.filter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.ui.news.NewsFilterViewState.SalesPoint
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_sales_point_filter.view.*

class NewsFilterAdapter : BaseAdapter<SalesPoint, SalesPoint>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<SalesPoint, SalesPoint> {
        return NewsFilterViewHolder(
            parent,
            this
        )
    }

    // Identity is the sales point id, so a change in selection is treated as an update of the same
    // row, not as a new row.
    override fun areItemsTheSame(oldItem: SalesPoint, newItem: SalesPoint): Boolean = oldItem.salesPointId == newItem.salesPointId

    override fun areContentsTheSame(oldItem: SalesPoint, newItem: SalesPoint): Boolean = oldItem == newItem

    // Rebinds an existing row when its contents change, doing the same work as
    // NewsFilterViewHolder.bind, so the two must be kept in step. The click listener is replaced
    // so that taps send the new item, not the stale one.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: SalesPoint, newItem: SalesPoint) {
        viewHolder.itemView.apply {
            nameTextView.text = newItem.name
            cardView.setOnClickListener { _ ->
                onNext(newItem)
            }
            placeholderImageView.loadUrl(newItem.image)
            selectedButton.isVisible = newItem.selected
        }
    }
}
