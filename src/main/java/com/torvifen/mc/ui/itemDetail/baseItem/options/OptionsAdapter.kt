/*
 * Adapter for the options of one option type, creating an OptionViewHolder per option and showing
 * no empty view. Options are identified by optionId alone, and changed rows are patched in place:
 * the description text is refreshed and, when the values list differs, the nested values adapter
 * receives the new list.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.Option

import kotlinx.android.synthetic.main.item_option.view.*

class OptionsAdapter() : BaseAdapter<Option, String>() {

    override val emptyViewEnabled = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Option, String> = OptionViewHolder(parent, this)

    override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
        // Only the id counts here, so an option whose values changed keeps its row and goes
        // through applyItemChange.
        return oldItem.optionId == newItem.optionId
    }

    override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
        return oldItem == newItem
    }

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Option, newItem: Option) {
        val itemView = viewHolder.itemView
        if(itemView.optionTextView.text != newItem.optionDescription) {
            itemView.optionTextView.text = newItem.optionDescription
        }
        // Handing over the new values lets the nested adapter apply its own per-value changes,
        // such as a selection flip.
        if(oldItem.values != newItem.values) {
            (itemView.optionValuesRecyclerView.adapter as? OptionValuesAdapter)?.updateItems(newItem.values)
        }
    }

}
