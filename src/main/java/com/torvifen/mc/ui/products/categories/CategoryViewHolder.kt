/*
 * Binds one Category to the item layout. It loads the image from the category's URL and sets the
 * description as the text. It also passes throttled clicks on the row container to an
 * ItemClickConsumer that holds this holder and the item.
 */
package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import unnamed.ItemClickConsumer

class CategoryViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<CategoriesAdapter.Event>
) : BaseItemViewHolder<Category, CategoriesAdapter.Event>(parent, R.layout.item_category, adapterSubject) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(item: Category, position: Int) {
        // The click stream is subscribed again on every bind, and each subscription carries the
        // item bound at that time.
        itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).throttleClicks()
            .subscribe(ItemClickConsumer(this, item, 1))
        itemView.findViewById<PlaceholderImageView>(R.id.imageView).loadUrl(item.imageUrl)
        itemView.findViewById<TextView>(R.id.textView).text = item.description
    }

}
