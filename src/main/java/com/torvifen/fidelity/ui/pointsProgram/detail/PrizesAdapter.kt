/*
 * Supplies prize rows to a RecyclerView. PrizeViewHolder builds and binds each row, prizes are
 * matched across list updates by id and compared by equals, and applyItemChange rewrites an
 * existing row in place from the new prize.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mc.PointsProgramDetail.Prize
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

class PrizesAdapter : BaseAdapter<Prize, Prize>() {

    /**
     * Two prizes with the same id count as the same row even when other fields differ;
     * areContentsTheSame then decides whether that row needs updating.
     */
    override fun areItemsTheSame(oldItem: Prize, newItem: Prize) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Prize, newItem: Prize): Boolean = oldItem == newItem

    /**
     * Repeats PrizeViewHolder.bind field by field against newItem; oldItem is never read.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Prize, newItem: Prize) {
        viewHolder.itemView.run {
            findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(newItem.imageUrl)
            findViewById<TextView>(R.id.nameTextView).text = newItem.name
            findViewById<TextView>(R.id.descriptionTextView).run {
                isVisible = newItem.description != null
                newItem.description?.let {
                    text = it
                }
            }
            findViewById<TextView>(R.id.costTextView).run {
                text = newItem.cost.toPlainString()
            }
            findViewById<TextView>(R.id.extraCostTextView).run {
                // extraCost goes through toPriceString, while cost is printed as a plain number.
                isVisible = newItem.extraCost != null
                newItem.extraCost?.let {
                    text = it.toPriceString()
                }
            }
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Prize, Prize> = PrizeViewHolder(parent, this)

}
