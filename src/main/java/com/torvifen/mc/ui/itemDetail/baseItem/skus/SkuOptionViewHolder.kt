/*
 * Shows one option as a label with a horizontal nested list of its values. The nested
 * SkuOptionValuesAdapter is created once per holder and wired up in init. Its FeatureValue events
 * are turned into the outer SkuOptionsAdapter's FeatureValue events. A tap therefore travels from
 * the value holder to the values adapter, then to this holder, then to the options adapter. bind
 * refills the nested list and scrolls to the selected value.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.mc.common.android.ListItemDecorationHorizontal
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.SkuOption

import kotlinx.android.synthetic.main.item_feature.view.*

class SkuOptionViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<SkuOptionsAdapter.Event>) : BaseItemViewHolder<SkuOption, SkuOptionsAdapter.Event>(parent, R.layout.item_feature, adapterSubject) {

    // Owned by this holder and reused across binds; SkuOptionsAdapter.applyItemChange reaches it
    // through the RecyclerView's adapter property.
    val valuesAdapter = SkuOptionValuesAdapter()

    init {
        itemView.featureValuesRecyclerView.apply {
            adapter = valuesAdapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ListItemDecorationHorizontal(10))
        }
        // Subscribed once here rather than in bind, so rebinding the holder does not stack extra
        // listeners on the nested adapter.
        valuesAdapter.adapterEvents.subscribe { e ->
            when (e) {
                is SkuOptionValuesAdapter.Event.FeatureValue -> {
                    onNext(SkuOptionsAdapter.Event.FeatureValue(e.optionValueId))
                }
            }
        }
    }

    override fun bind(item: SkuOption, position: Int) {
        itemView.optionTextView.text = item.optionDescription

        valuesAdapter.updateItems(item.values)
        // The first selected value wins. For values [a, b (selected), c], index is 1. With no
        // selection, indexOfFirst gives -1 and the list keeps its scroll position.
        val index = item.values.indexOfFirst { it.selected }
        if (index != -1) {
            itemView.featureValuesRecyclerView.layoutManager?.scrollToPosition(index)
        }
    }
}
