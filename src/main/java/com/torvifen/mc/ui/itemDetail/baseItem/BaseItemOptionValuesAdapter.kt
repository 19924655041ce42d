/*
 * Lists the chosen option values of an item. Rows are matched by option value id and updated in
 * place when their content changes, and each row can send only a removal event.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue

class BaseItemOptionValuesAdapter : BaseAdapter<OptionValue, BaseItemOptionValuesAdapter.Event>() {
    sealed class Event {
        class RemoveOptionValue(val optionValueId: String) : Event()
    }

    /**
     * No empty row is shown when the list has no values.
     */
    override val emptyViewEnabled = false

    /**
     * Two rows are the same item when their ids match, even if the price or label changed;
     * areContentsTheSame then decides whether to update.
     */
    override fun areItemsTheSame(oldItem: OptionValue, newItem: OptionValue) = oldItem.optionValueId == newItem.optionValueId

    override fun areContentsTheSame(oldItem: OptionValue, newItem: OptionValue) = oldItem == newItem

    /**
     * Updates only the two texts of the existing holder rather than binding it again.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: OptionValue, newItem: OptionValue) {
        viewHolder.itemView.findViewById<TextView>(R.id.optionValueTextView).text = newItem.displayValue
        viewHolder.itemView.findViewById<TextView>(R.id.priceTextView).text = newItem.displayPrice
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<OptionValue, Event> =
        BaseItemOptionValueViewHolder(parent, this)
}
