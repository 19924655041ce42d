/*
 * Renders one option value as a row showing its display value and display price, with the selected
 * or the plain outlined background depending on item.selected. Every bind installs a new
 * OptionValueClickListener built from this holder and the current item, so a recycled row reports
 * the item it now shows and not the one it showed before.
 */
package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import unnamed.OptionValueClickListener

class OptionValueViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<String>
) : BaseItemViewHolder<ProductDetailViewState.OptionValue, String>(
    parent,
    R.layout.item_option_value,
    adapterSubject
) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bind(item: ProductDetailViewState.OptionValue, position: Int) {
        itemView.findViewById<TextView>(R.id.optionValueTextView).text = item.displayValue
        itemView.findViewById<TextView>(R.id.optionValuePriceTextView).text = item.displayPrice
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection outline.
        if (item.selected) {
            itemView.findViewById<ConstraintLayout>(R.id.optionValueConstraintLayout).setBackgroundResource(R.drawable.bg_outlined_selected)
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.optionValueConstraintLayout).setBackgroundResource(R.drawable.bg_outlined)
        }
        itemView.findViewById<ConstraintLayout>(R.id.optionValueConstraintLayout)
            .setOnClickListener(OptionValueClickListener(this, item))
    }
}
