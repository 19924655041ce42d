/*
 * Lists the options of an item, one SkuOptionViewHolder per option, with itself as the subject for
 * their events. Rows are matched by optionId alone. Changes are applied by updating the label and,
 * when the value list differs, pushing the new values into the row's nested adapter so its own
 * diffing patches the individual chips.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.SkuOption

import kotlinx.android.synthetic.main.item_feature.view.*

class SkuOptionsAdapter : BaseAdapter<SkuOption, SkuOptionsAdapter.Event>() {

    sealed class Event {
        class FeatureValue(val optionValueId: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<SkuOption, Event> {
        return SkuOptionViewHolder(parent, this)
    }

    override val emptyViewEnabled: Boolean = false

    override fun areItemsTheSame(oldItem: SkuOption, newItem: SkuOption): Boolean {
        // One row per option id, so a changed value list under the same option is handled as a
        // content change, not a new row.
        return oldItem.optionId == newItem.optionId
    }

    override fun areContentsTheSame(oldItem: SkuOption, newItem: SkuOption): Boolean {
        return oldItem == newItem
    }

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: SkuOption, newItem: SkuOption) {
        if (viewHolder.itemView.optionTextView.text != newItem.optionDescription) {
            viewHolder.itemView.optionTextView.text = newItem.optionDescription
        }
        // The list comparison is element by element using the values' equals. The safe cast means
        // nothing is updated if the nested RecyclerView holds some other adapter.
        if (oldItem.values != newItem.values) {
            (viewHolder.itemView.featureValuesRecyclerView.adapter as? SkuOptionValuesAdapter)?.updateItems(newItem.values)
        }
    }
}
