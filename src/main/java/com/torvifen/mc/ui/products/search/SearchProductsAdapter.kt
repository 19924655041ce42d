/*
 * Adapter for a list of plain search strings, where each string is both its identity and its
 * content. Rows report Selected or Delete events carrying that string. Each view holder receives
 * the adapter itself as its event sink, so row events reach adapterEvents.
 */
package com.torvifen.mc.ui.products.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_search.view.*

class SearchProductsAdapter : BaseAdapter<String, SearchProductsAdapter.Event>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<String, Event> =
        SearchProductsViewHolder(parent, this)

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: String, newItem: String) {
        // The text is assigned only when it differs, so an unchanged string leaves the TextView
        // alone.
        if(newItem != viewHolder.itemView.textView.text) {
            viewHolder.itemView.textView.text = newItem
        }
    }

    sealed class Event {
        class Selected(val text: String): Event()
        class Delete(val text: String): Event()
    }
}
