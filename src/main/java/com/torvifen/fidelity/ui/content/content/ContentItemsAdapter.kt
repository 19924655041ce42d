/*
 * Adapter for content items. It creates a ContentItemViewHolder regardless of view type. When a
 * list update keeps an item whose contents changed, it rebinds the existing view in place, using
 * the same steps as the holder's bind.
 */
package com.torvifen.fidelity.ui.content.content

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

class ContentItemsAdapter : BaseAdapter<Content.Item, Content.Item>() {
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Content.Item, Content.Item> = ContentItemViewHolder(parent, this)
    /**
     * Must stay in step with ContentItemViewHolder.bind. The click listener is reset here so
     * clicks emit newItem rather than the stale oldItem.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Content.Item, newItem: Content.Item) = with(viewHolder.itemView) {
        findViewById<MaterialCardView>(R.id.cardView).setOnClickListener { onNext(newItem) }
        findViewById<TextView>(R.id.titleTextView).text = newItem.title
        findViewById<TextView>(R.id.descriptionTextView).text = newItem.description.fromHtml()
        findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(newItem.image)
    }

    /**
     * The id decides whether two entries are the same row, and equals decides whether that row's
     * views need updating. For example, an item with id 7 whose title changed matches by id but
     * not by contents, so applyItemChange runs.
     */
    override fun areContentsTheSame(oldItem: Content.Item, newItem: Content.Item): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: Content.Item, newItem: Content.Item): Boolean = oldItem.id == newItem.id
}
