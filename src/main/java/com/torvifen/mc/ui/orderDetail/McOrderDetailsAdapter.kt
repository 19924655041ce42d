/*
 * Lists the lines of an order's bill. Rows are matched by rowNumber, and a changed row is rebound
 * through the same bind used on creation. Each row shows the quantity, description and price, plus
 * an options text built from the line's copied cart item.
 */
package com.torvifen.mc.ui.orderDetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_order_detail.view.*

class McOrderDetailsAdapter : BaseAdapter<McOrderDetail.BillItem, Unit>() {

    // No empty row is shown for an order with no lines.
    override val emptyViewEnabled = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<McOrderDetail.BillItem, Unit> =
        McOrderDetailViewHolder(parent, this)

    // Two lines are the same row when their rowNumber matches.
    override fun areItemsTheSame(oldItem: McOrderDetail.BillItem, newItem: McOrderDetail.BillItem) = oldItem.rowNumber == newItem.rowNumber

    override fun areContentsTheSame(oldItem: McOrderDetail.BillItem, newItem: McOrderDetail.BillItem) = oldItem == newItem

    // Rebinds only McOrderDetailViewHolder instances; any other holder is left unchanged.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: McOrderDetail.BillItem, newItem: McOrderDetail.BillItem) {
        (viewHolder as? McOrderDetailViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }

    class McOrderDetailViewHolder(parent: ViewGroup, subject: ISubjectAdapter<Unit>) :
        BaseItemViewHolder<McOrderDetail.BillItem, Unit>(parent, R.layout.item_order_detail, subject) {

        override fun bind(item: McOrderDetail.BillItem, position: Int) {
            // copyItem may be null. In that case the description falls back to the bill line's
            // text and there are no options.
            val cartItem = item.copyItem
            // option values of the line, then each chosen course line with its own option values
            val options = listOfNotNull(
                cartItem?.optionValues?.takeIf { it.any() }?.joinToString(", ", transform = OptionValueDisplayLabel)
            ) + cartItem?.courses.orEmpty().flatMap { it.choices }.map(CourseChoiceDescription)
            itemView.quantityTextView.text = item.quantity.toQuantityString()
            itemView.descriptionTextView.text = cartItem?.displaySkuDescription ?: item.description
            // Two option values and two course choices give three lines: the values joined by
            // commas, then one line per choice. An empty value list adds no blank line, because
            // takeIf turns it into null and listOfNotNull drops it.
            itemView.optionsTextView.text = options.joinToString("\n")
            // Hidden when there are no options, so an empty text takes no space.
            itemView.optionsTextView.visibility = if (options.any()) View.VISIBLE else View.GONE
            itemView.priceTextView.text = item.price.toPriceString()
        }
    }
}
