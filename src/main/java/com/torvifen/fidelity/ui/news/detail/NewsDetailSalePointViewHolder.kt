/*
 * View holder that inflates the simple sales-point layout and shows one sales point's name and
 * image.
 */
package com.torvifen.fidelity.ui.news.detail

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_sales_point_simple.view.*

class NewsDetailSalePointViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<NewsDetailViewState.SalesPoint>
) : BaseItemViewHolder<NewsDetailViewState.SalesPoint, NewsDetailViewState.SalesPoint>(parent, R.layout.item_sales_point_simple, adapterSubject) {

    // Sets the same two fields that the adapter's applyItemChange updates, so both paths leave the
    // row looking the same.
    override fun bind(item: NewsDetailViewState.SalesPoint, position: Int) {
        itemView.apply {
            nameTextView.text = item.name
            placeholderImageView.loadUrl(item.image)
        }
    }
}
