/*
 * Row for one option: its description plus a nested list of its values in an OptionValuesAdapter
 * owned by this holder. Value ids emitted by the nested adapter are passed on through this
 * holder's own adapter subject, so the outer options adapter's events carry value selections from
 * every option row.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.Option

import kotlinx.android.synthetic.main.item_option.view.*

class OptionViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<String>) : BaseItemViewHolder<Option, String>(parent, R.layout.item_option, adapterSubject) {

    companion object { const val VIEW_TYPE = 0 }

    // Created once per holder and reused for each option bound to it.
    val valuesAdapter = OptionValuesAdapter()

    init {
        itemView.optionValuesRecyclerView.apply {
            adapter = valuesAdapter
            layoutManager = LinearLayoutManager(itemView.context)
            addItemDecoration(ListItemDecoration(15))
        }
        // Forward the nested option value events to this holder's adapter
        valuesAdapter.adapterEvents.subscribe { onNext(it) }
    }

    override fun bind(item: Option, position: Int) {
        itemView.optionTextView.text = item.optionDescription
        // Replaces the nested list's items with the new option's values, so a recycled holder
        // shows the right values.
        valuesAdapter.updateItems(item.values)
    }

}
