/*
 * Binds Category records to list rows, using a CategoryViewHolder for each item and an
 * EmptyViewHolder for the empty state. It also defines the Selected event, carrying a category id,
 * that the fragment turns into navigation. Rows are matched by id and compared with Category's
 * equals. When a row's content changes, only its description text is updated in place.
 */
package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder

class CategoriesAdapter : BaseAdapter<Category, CategoriesAdapter.Event>() {
    sealed class Event {
        class Selected(val categoryId: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Category, Event> =
        CategoryViewHolder(parent, this)

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> =
        EmptyViewHolder(parent, this)

    /**
     * Identity is the id alone, so an edited category with the same id still counts as the same
     * row.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem == newItem

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Category, newItem: Category) {
        with(viewHolder.itemView) {
            // Only the description is patched, and comparing it with the current text first skips
            // a redundant assignment.
            if (newItem.description != findViewById<TextView>(R.id.textView).text) {
                findViewById<TextView>(R.id.textView).text = newItem.description
            }
        }
    }
}
