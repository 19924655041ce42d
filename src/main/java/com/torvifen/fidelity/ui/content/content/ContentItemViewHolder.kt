/*
 * Binds one Content.Item to its card layout: the title as plain text, the description parsed from
 * HTML, the image loaded by URL, and a click that passes the item on through onNext.
 */
package com.torvifen.fidelity.ui.content.content

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class ContentItemViewHolder(parent: ViewGroup, adapter: ISubjectAdapter<Content.Item>) : BaseItemViewHolder<Content.Item, Content.Item>(parent, R.layout.item_content_item, adapter) {
    override fun bind(item: Content.Item, position: Int) {
        // The listener is set on every bind and replaces the previous one, so a recycled holder
        // reports the item it shows now, not the one it showed before.
        itemView.findViewById<MaterialCardView>(R.id.cardView).setOnClickListener { onNext(item) }
        itemView.findViewById<TextView>(R.id.titleTextView).text = item.title
        itemView.findViewById<TextView>(R.id.descriptionTextView).text = item.description.fromHtml()
        itemView.findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(item.image)
    }
}
