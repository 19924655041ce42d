/*
 * Supplies the SKU row of the features dialog. Rows are matched by skuId and counted as unchanged
 * when equals holds. applyItemChange patches only what differs between the old and new item on an
 * existing view. New rows are created as SkuViewHolder, which is given this adapter as the subject
 * for its click events.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import java.math.BigDecimal

class SkusAdapter : BaseAdapter<ProductDetailViewState.Sku, SkusAdapter.Event>() {

    /**
     * No placeholder view is shown when the SKU list is empty.
     */
    override val emptyViewEnabled: Boolean = false

    override fun areItemsTheSame(
            oldItem: ProductDetailViewState.Sku,
            newItem: ProductDetailViewState.Sku
    ): Boolean {
        // Rows with the same skuId are treated as the same SKU, so a change to its fields counts
        // as an update, not a remove and insert.
        return oldItem.skuId == newItem.skuId
    }

    override fun areContentsTheSame(
            oldItem: ProductDetailViewState.Sku,
            newItem: ProductDetailViewState.Sku
    ): Boolean {
        // Any difference in equals, such as a changed selected flag, marks the row for
        // applyItemChange.
        return oldItem == newItem
    }

    override fun applyItemChange(
            viewHolder: RecyclerView.ViewHolder,
            oldItem: ProductDetailViewState.Sku,
            newItem: ProductDetailViewState.Sku
    ) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.descriptionTextView).apply {
            // Each text is set only when it differs from what is shown, so unchanged labels are
            // left untouched.
            if (text != newItem.description) {
                text = newItem.description
            }
        }
        view.findViewById<TextView>(R.id.stockLevelTextView).apply {
            if (text != newItem.displayStockLevel) {
                text = newItem.displayStockLevel
            }
        }
        view.findViewById<TextView>(R.id.priceTextView).apply {
            if (text != newItem.displayPrice) {
                text = newItem.displayPrice
            }
        }
        // Opacity is recomputed only when stockLevel changed. It uses the same rule as
        // SkuViewHolder.bind: at or below zero gives 0.2, and null or positive gives 1.
        if (oldItem.stockLevel != newItem.stockLevel) {
            if (newItem.stockLevel?.let{ it <= BigDecimal(0) } == true) {
                view.findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = .2f
            } else {
                view.findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = 1f
            }
        }
        // The background depends on both flags, so a change to either one redraws it. The
        // precedence matches bind, with selected first, then available, then dashed.
        if (oldItem.selected != newItem.selected || oldItem.available != newItem.available) {
            view
                    .findViewById<ConstraintLayout>(R.id.constraintLayout)
                    .apply {
                        if (newItem.selected) {
                            setBackgroundResource(R.drawable.bg_outlined_selected)
                        } else if (newItem.available) {
                            setBackgroundResource(R.drawable.bg_outlined)
                        } else {
                            setBackgroundResource(R.drawable.bg_outlined_dashed)
                        }

                    }
        }
    }

    override fun getItemViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseItemViewHolder<ProductDetailViewState.Sku, Event> {
        // Passing this lets each holder send its clicks into this adapter's events, which
        // FeaturesDialog maps to toggleSku.
        return SkuViewHolder(parent, this)
    }


    //Event

    abstract class Event {
        /**
         * Carries the skuId that FeaturesDialog hands to toggleSku.
         */
        class Sku(
                val skuId: String
        ) : Event()
    }

}
