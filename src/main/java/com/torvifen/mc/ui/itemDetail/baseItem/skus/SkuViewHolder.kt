/*
 * Renders one SKU as a card showing description, stock and price text. The card fades when its
 * stock is known and at or below zero, and its outline reflects selection and availability. A tap
 * sends a Sku event with the skuId into the SkusAdapter subject.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.view.ViewGroup

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.Sku

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_sku.view.*

class SkuViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<SkusAdapter.Event>) : BaseItemViewHolder<Sku, SkusAdapter.Event>(parent, R.layout.item_sku, adapterSubject) {

    override fun bind(item: Sku, position: Int) {
        itemView.descriptionTextView.text = item.description
        itemView.stockLevelTextView.text = item.displayStockLevel
        itemView.priceTextView.text = item.displayPrice
        // A null stock level leaves the card opaque. Stock 0 or -1 gives alpha 0.2, and 3 gives
        // 1.0. Both branches assign alpha so a recycled view never keeps an earlier fade.
        if (item.skuStockLevel != null && item.skuStockLevel <= BigDecimal.ZERO) {
            itemView.constraintLayout.alpha = 0.2F
        } else {
            itemView.constraintLayout.alpha = 1.0F
        }
        // setOnClickListener replaces any listener from a previous bind, so each card reports only
        // its current skuId.
        itemView.constraintLayout.setOnClickListener {
            onNext(SkusAdapter.Event.Sku(item.skuId))
        }
        // Same priority as the option chips: selected over available, dashed only when neither is
        // set.
        if (item.selected) {
            itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined_selected)
        } else if (item.available) {
            itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined)
        } else {
            itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined_dashed)
        }
    }
}
