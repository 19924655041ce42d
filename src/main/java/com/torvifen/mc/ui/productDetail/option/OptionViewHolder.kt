/*
 * Shows one option as its description above a nested list of its values. The nested
 * OptionValuesAdapter is created, attached and subscribed once per holder in init. A recycled
 * holder therefore keeps the same inner adapter, and bind only swaps in the new item's description
 * and values.
 */
package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.android.view.NotScrollingRecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import unnamed.UiEventConsumer2

class OptionViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<String>
) : BaseItemViewHolder<ProductDetailViewState.Option, String>(
    parent,
    R.layout.item_option,
    adapterSubject
) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val optionValuesAdapter = OptionValuesAdapter()

    init {
        itemView.findViewById<NotScrollingRecyclerView>(R.id.optionValuesRecyclerView).apply {
            adapter = optionValuesAdapter
            layoutManager = LinearLayoutManager(itemView.context)
            addItemDecoration(ListItemDecoration(15))
        }
        // Subscribed once, at construction, so later binds add no further subscribers.
        optionValuesAdapter.adapterEvents.subscribe(UiEventConsumer2(this, 11))
    }

    override fun bind(item: ProductDetailViewState.Option, position: Int) {
        itemView.findViewById<TextView>(R.id.optionTextView).text = item.optionDescription
        // Replaces the inner list with this option's values; the inner adapter diffs them by
        // optionId.
        optionValuesAdapter.updateItems(item.values)
    }
}
