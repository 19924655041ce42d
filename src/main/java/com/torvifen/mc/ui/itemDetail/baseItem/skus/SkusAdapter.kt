/*
 * Adapter for the SKU list, creating a SkuViewHolder per row with itself as the event subject.
 * Rows are identified by skuId and compared by the model's equals. Changes are applied field by
 * field instead of rebinding. Each text is written only when it differs from what the view
 * currently shows. The fade and the outline are recomputed only when the fields that decide them
 * changed, following the same rules as SkuViewHolder.bind.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.skus

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.Sku

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_sku.view.*

class SkusAdapter : BaseAdapter<Sku, SkusAdapter.Event>() {

    // The event class is reached as Event.Sku, so the bare Sku in this adapter's signatures refers
    // to the imported state model.
    sealed class Event {
        class Sku(val skuId: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Sku, Event> {
        return SkuViewHolder(parent, this)
    }

    override val emptyViewEnabled: Boolean = false

    // Matching by skuId only means price, stock or selection changes on the same SKU update the
    // existing row.
    override fun areItemsTheSame(oldItem: Sku, newItem: Sku): Boolean
            = oldItem.skuId == newItem.skuId

    override fun areContentsTheSame(oldItem: Sku, newItem: Sku): Boolean
            = oldItem == newItem

    // The click listener set in bind is not replaced here; it still sends the right id because
    // matched rows share the same skuId.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Sku, newItem: Sku) {
        if (viewHolder.itemView.descriptionTextView.text != newItem.description) {
            viewHolder.itemView.descriptionTextView.text = newItem.description
        }
        if (viewHolder.itemView.stockLevelTextView.text != newItem.displayStockLevel) {
            viewHolder.itemView.stockLevelTextView.text = newItem.displayStockLevel
        }
        if (viewHolder.itemView.priceTextView.text != newItem.displayPrice) {
            viewHolder.itemView.priceTextView.text = newItem.displayPrice
        }
        // Uses BigDecimal equality, which also compares scale, so 0 to 0.0 counts as a change and
        // simply recomputes the same alpha. For example, stock going from 5 to 0 fades the card to
        // 0.2, and from 0 to null restores it to 1.0.
        if (oldItem.skuStockLevel != newItem.skuStockLevel) {
            if (newItem.skuStockLevel != null && newItem.skuStockLevel <= BigDecimal.ZERO) {
                viewHolder.itemView.constraintLayout.alpha = 0.2F
            } else {
                viewHolder.itemView.constraintLayout.alpha = 1.0F
            }
        }
        // The outline is redrawn only when selected or available flipped, for example when the
        // user picks another SKU and this one loses its selection.
        if (oldItem.selected != newItem.selected || oldItem.available != newItem.available) {
            if (newItem.selected) {
                viewHolder.itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined_selected)
            } else if (newItem.available) {
                viewHolder.itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined)
            } else {
                viewHolder.itemView.constraintLayout.setBackgroundResource(R.drawable.bg_outlined_dashed)
            }
        }
    }
}
