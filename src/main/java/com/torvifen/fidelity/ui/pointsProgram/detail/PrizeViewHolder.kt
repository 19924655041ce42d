/*
 * Fills one prize row: the image loads from the prize's URL, the name and point cost are shown as
 * text, and the description and extra cost appear only when the prize has them.
 * PrizesAdapter.applyItemChange repeats these same steps, so a change here should be made there
 * too.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mc.PointsProgramDetail.Prize
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class PrizeViewHolder(parent: ViewGroup, adapter: ISubjectAdapter<Prize>) : BaseItemViewHolder<Prize, Prize>(parent, R.layout.item_prize, adapter) {

    override fun bind(item: Prize, position: Int) {
        itemView.findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(item.imageUrl)
        itemView.findViewById<TextView>(R.id.nameTextView).text = item.name
        itemView.findViewById<TextView>(R.id.descriptionTextView).run {
            // A hidden view keeps its last text, so a recycled row whose new prize has no
            // description still holds the old text, only out of sight.
            isVisible = item.description != null
            item.description?.let {
                text = it
            }
        }
        itemView.findViewById<TextView>(R.id.costTextView).run {
            // toPlainString avoids scientific notation, so a cost of 1E+3 shows as "1000".
            text = item.cost.toPlainString()
        }
        itemView.findViewById<TextView>(R.id.extraCostTextView).run {
            isVisible = item.extraCost != null
            item.extraCost?.let {
                text = it.toPriceString()
            }
        }
    }

}
