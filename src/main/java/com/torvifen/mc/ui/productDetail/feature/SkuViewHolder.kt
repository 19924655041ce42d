/*
 * Binds one SKU to an item_sku row. It sets the description, stock and price texts and dims the
 * row when stock is zero or below. It chooses the row background from the selected and available
 * flags and forwards throttled row clicks to the adapter's event subject.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import unnamed.getClickConsumer
import java.math.BigDecimal

class SkuViewHolder(
        parent: ViewGroup,
        adapterSubject: ISubjectAdapter<SkusAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.Sku, SkusAdapter.Event>(parent, R.layout.item_sku, adapterSubject) {


    override fun bind(item: ProductDetailViewState.Sku, position: Int) {

        itemView.findViewById<TextView>(R.id.descriptionTextView).text = item.description
        itemView.findViewById<TextView>(R.id.stockLevelTextView).text = item.displayStockLevel
        itemView.findViewById<TextView>(R.id.priceTextView).text = item.displayPrice
        // A null stockLevel makes the let yield null, which is not true, so the row stays fully
        // opaque. For example, stockLevel 0 gives alpha 0.2, stockLevel 5 gives 1, and null gives
        // 1.
        if (item.stockLevel?.let{ it <= BigDecimal(0) } == true) {
            itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = .2f
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = 1f
        }

        // Clicks are throttled and passed to the consumer that getClickConsumer builds for this
        // item and holder, with a new subscription made on each bind.
        itemView
                .findViewById<ConstraintLayout>(R.id.constraintLayout)
                .throttleClicks()
                .subscribe(item.getClickConsumer(this))


        // Selection wins over availability, so a selected but unavailable SKU still gets the
        // selected background. An unselected, unavailable SKU gets the dashed one.
        if (item.selected) {
            itemView
                    .findViewById<ConstraintLayout>(R.id.constraintLayout)
                    .setBackgroundResource(R.drawable.bg_outlined_selected)
        } else if (item.available){
            itemView
                    .findViewById<ConstraintLayout>(R.id.constraintLayout)
                    .setBackgroundResource(R.drawable.bg_outlined)
        } else {
            itemView
                    .findViewById<ConstraintLayout>(R.id.constraintLayout)
                    .setBackgroundResource(R.drawable.bg_outlined_dashed)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
