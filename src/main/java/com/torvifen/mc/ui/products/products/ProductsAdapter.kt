/*
 * Supplies the product grid with a ProductViewHolder for each product and an empty-state holder.
 * It decides by id and by equality whether a product is the same entry and whether its content
 * changed. When content changes, applyItemChange updates only the views that differ instead of
 * rebinding the whole card. Taps surface as Event values that the fragment subscribes to.
 */
package com.torvifen.mc.ui.products.products

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import kotlinx.android.synthetic.main.item_product.view.*

internal class ProductsAdapter : BaseAdapter<Product, ProductsAdapter.Event>() {

    // Selected is the only event, so the fragment's when block handles every case with one branch.
    sealed class Event {
        class Selected(val itemId: String) : Event()
    }

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> = EmptyViewHolder(parent, this)

    // Uses Product's equals, so any differing field counts as a content change and leads to
    // applyItemChange.
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Product, Event> {
        return ProductViewHolder(parent, this)
    }

    // Matching ids mean the same list entry even when other fields differ, so the row is updated
    // in place rather than replaced.
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Product, newItem: Product) {
        with(viewHolder.itemView) {
            // Text is compared with what the view shows now, while the image is compared with the
            // old item's URL, so an unchanged image is not loaded again.
            if (newItem.description != descriptionTextView.text) {
                descriptionTextView.text = newItem.description
            }
            if (newItem.price != priceTextView.text) {
                priceTextView.text = newItem.price
            }
            if (newItem.imageUrl != oldItem.imageUrl) {
                imageView.loadUrl(newItem.imageUrl)
            }
        }
    }

}
