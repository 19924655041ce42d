/*
 * Binds one News record into the item_news layout: title, HTML text, image, and an over marker
 * shown only when the record has expired. Tapping the card sends the record to the adapter subject
 * through onNext.
 */
package com.torvifen.fidelity.ui.news.list

import android.view.View
import android.view.ViewGroup

import com.torvifen.fidelity.R
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

import kotlinx.android.synthetic.main.item_news.view.*

class NewsViewHolder(parent: ViewGroup,
                     adapterSubject: ISubjectAdapter<News>) : BaseItemViewHolder<News, News>(parent, R.layout.item_news, adapterSubject) {

    override fun bind(item: News, position: Int) {
        itemView.run {
            titleTextView.text = item.title
            descriptionTextView.text = item.text.fromHtml()
            placeholderImageView.loadUrl(item.image)
            overTextView.visibility = if (item.expired) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled row reports the item bound
            // last.
            materialCardView.setOnClickListener {
                onNext(item)
            }
        }

    }
}
