/*
 * Row for one search string. Binding sets the text and turns throttled clicks into events sent
 * through the adapter subject: a click on the text becomes Selected and a click on the image
 * becomes Delete, each carrying the bound string.
 */
package com.torvifen.mc.ui.products.search

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_search.view.*

class SearchProductsViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<SearchProductsAdapter.Event>
) : BaseItemViewHolder<String, SearchProductsAdapter.Event>(parent, R.layout.item_search, adapterSubject) {

    override fun bind(item: String, position: Int) {
        itemView.textView
            .throttleClicks()
            .subscribe { onNext(SearchProductsAdapter.Event.Selected(item)) }

        itemView.imageView
            .throttleClicks()
            .subscribe { onNext(SearchProductsAdapter.Event.Delete(item)) }

        itemView.textView.text = item
    }

}
