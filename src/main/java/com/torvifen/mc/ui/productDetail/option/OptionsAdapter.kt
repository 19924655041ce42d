/*
 * Lists the options of one option type, with one OptionViewHolder per option, and turns
 * emptyViewEnabled off for this list. Options are matched by optionId. For a matched option that
 * changed, applyItemChange rewrites its description text if it differs, and it pushes the new
 * values into the row's nested OptionValuesAdapter only when the values list itself differs.
 */
package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.view.NotScrollingRecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

class OptionsAdapter : BaseAdapter<ProductDetailViewState.Option, String>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.Option, String> =
        OptionViewHolder(parent, this)

    override val emptyViewEnabled = false

    override fun applyItemChange(
        viewHolder: RecyclerView.ViewHolder,
        oldItem: ProductDetailViewState.Option,
        newItem: ProductDetailViewState.Option
    ) {
        viewHolder.itemView.apply {
            if (findViewById<TextView>(R.id.optionTextView).text != newItem.optionDescription) {
                findViewById<TextView>(R.id.optionTextView).text = newItem.optionDescription
            }
            // The lists are compared by equality, so identical values skip the nested update. The
            // safe cast leaves the row unchanged when its nested adapter is missing or of another
            // type.
            if (oldItem.values != newItem.values) {
                findViewById<NotScrollingRecyclerView>(R.id.optionValuesRecyclerView)
                    .adapter.let { adapter ->
                        (adapter as? OptionValuesAdapter)?.updateItems(newItem.values)
                    }
            }
        }
    }

    /**
     * Same optionId means the same row even when the description or values changed.
     */
    override fun areItemsTheSame(oldItem: ProductDetailViewState.Option, newItem: ProductDetailViewState.Option) =
        oldItem.optionId == newItem.optionId

    override fun areContentsTheSame(oldItem: ProductDetailViewState.Option, newItem: ProductDetailViewState.Option) =
        oldItem == newItem
}
