/*
 * Feeds News records to a RecyclerView, matching rows by id and comparing content by equality. It
 * creates NewsViewHolder rows that report clicks back to this adapter, and on a content change
 * rewrites the row through applyItemChange with the same field mapping as NewsViewHolder.bind.
 */
package com.torvifen.fidelity.ui.news.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

import kotlinx.android.synthetic.main.item_news.view.*

class NewsAdapter : BaseAdapter<News, News>() {

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem == newItem
    }

    // Records with id 5 count as the same row even when their titles differ; areContentsTheSame
    // then decides whether the row changed.
    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<News, News> {
        // Passing the adapter as the subject lets card taps in the holder reach adapterEvents.
        return NewsViewHolder(parent, this)
    }

    // Only newItem is read; the click listener is replaced so a tap emits the newest record, not
    // the old one.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: News, newItem: News) {
        viewHolder.itemView.run {
            titleTextView.text = newItem.title
            descriptionTextView.text = newItem.text.fromHtml()
            placeholderImageView.loadUrl(newItem.image)
            overTextView.visibility = if (newItem.expired) View.VISIBLE else View.GONE
            materialCardView.setOnClickListener {
                onNext(newItem)
            }
        }
    }
}
