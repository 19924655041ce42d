/*
 * Binds one sales point row of the filter list: the name, the image, and a selected marker shown
 * only when the point is selected. A card tap passes the item to onNext.
 */
package com.torvifen.fidelity.ui.news.filter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsFilterViewState.SalesPoint
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_sales_point_filter.view.*

class NewsFilterViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<SalesPoint>
) :
    BaseItemViewHolder<SalesPoint, SalesPoint>(
        parent,
        R.layout.item_sales_point_filter,
        adapterSubject
    ) {

    override fun bind(item: SalesPoint, position: Int) {
        itemView.apply {
            nameTextView.text = item.name
            // The listener captures this item, so each rebind replaces it with the row's current
            // item.
            cardView.setOnClickListener {
                onNext(item)
            }
            placeholderImageView.loadUrl(item.image)
            selectedButton.isVisible = item.selected
        }
    }
}
