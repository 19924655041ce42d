/*
 * Lists the values of one option and creates an OptionValueViewHolder for each row, with this
 * adapter as its event subject. areItemsTheSame treats two values as the same row when their
 * optionId matches, and areContentsTheSame requires full equality. applyItemChange patches the
 * views of an existing row in place.
 */
package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

class OptionValuesAdapter : BaseAdapter<ProductDetailViewState.OptionValue, String>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.OptionValue, String> =
        OptionValueViewHolder(parent, this)

    /**
     * Each view is written only when it would change. Text is compared with what the TextView
     * shows now, and selection with oldItem.selected. Example: when selected goes from true to
     * false, bg_outlined is set; when it stays false on both sides, the background is left alone.
     */
    override fun applyItemChange(
        viewHolder: RecyclerView.ViewHolder,
        oldItem: ProductDetailViewState.OptionValue,
        newItem: ProductDetailViewState.OptionValue
    ) {
        viewHolder.itemView.apply {
            if (findViewById<TextView>(R.id.optionValueTextView).text != newItem.displayValue) {
                findViewById<TextView>(R.id.optionValueTextView).text = newItem.displayValue
            }
            if (oldItem.selected != newItem.selected) {
                if (newItem.selected) {
                    findViewById<ConstraintLayout>(R.id.optionValueConstraintLayout).setBackgroundResource(R.drawable.bg_outlined_selected)
                } else {
                    findViewById<ConstraintLayout>(R.id.optionValueConstraintLayout).setBackgroundResource(R.drawable.bg_outlined)
                }
            }
            if (findViewById<TextView>(R.id.optionValuePriceTextView).text != newItem.displayPrice) {
                findViewById<TextView>(R.id.optionValuePriceTextView).text = newItem.displayPrice
            }
        }
    }

    /**
     * Identity rests on optionId alone, so a value whose price or selection changed counts as the
     * same row with changed contents.
     */
    override fun areItemsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) =
        oldItem.optionId == newItem.optionId

    override fun areContentsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) =
        oldItem == newItem
}
