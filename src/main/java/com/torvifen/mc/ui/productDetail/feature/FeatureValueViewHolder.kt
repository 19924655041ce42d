/*
 * Shows one selectable feature value as text and forwards taps on it to the adapter as an event
 * carrying the value's optionValueId.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup

import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

import kotlinx.android.synthetic.main.item_feature_value.view.*

internal class FeatureValueViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<FeatureValuesAdapter.Event>) : BaseItemViewHolder<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>(parent, R.layout.item_feature_value, adapterSubject) {
    override fun bind(item: ProductDetailViewState.FeatureValue, position: Int) {
        itemView.featureValueTextView.text = item.value

        // Selected takes priority over available: a value that is both gets the selected outline,
        // and one that is neither gets the dashed outline.
        if (item.selected) {
            itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined_selected)
        } else if (item.available) {
            itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined)
        } else {
            itemView.featureValueTextView.setBackgroundResource(R.drawable.bg_outlined_dashed)
        }

        // Taps pass through throttleClicks before onNext emits the FeatureValue event to the
        // adapter subject.
        itemView.featureValueTextView.throttleClicks().subscribe {
            onNext(FeatureValuesAdapter.Event.FeatureValue(item.optionValueId))
        }
    }
}
