/*
 * Binds one transaction row: date and time both come from the same date value, the type label from
 * a string resource id, and the amount from cost. An extra price line appears only when extraCost
 * is set. PointsProgramTransactionsAdapter.applyItemChange repeats these assignments, so a change
 * to one should be mirrored in the other.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.displayShortTime
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mc.PointsProgramDetail
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class PointsProgramTransactionViewHolder(
  parent: ViewGroup,
  adapter: ISubjectAdapter<PointsProgramDetail.Transaction>
) : BaseItemViewHolder<PointsProgramDetail.Transaction, PointsProgramDetail.Transaction>(parent, R.layout.item_point_program_transaction, adapter) {

    override fun bind(item: PointsProgramDetail.Transaction, position: Int) {
        itemView.findViewById<TextView>(R.id.dateTextView).text = item.date.displayShortDate()
        itemView.findViewById<TextView>(R.id.timeTextView).text = item.date.displayShortTime()
        itemView.findViewById<TextView>(R.id.typeTextView).text = itemView.context.getString(item.typeStringRes)
        itemView.findViewById<TextView>(R.id.amountTextView).text = item.cost.toPlainString()
        // When extraCost is null the view is only hidden, and text from an earlier binding is not
        // cleared.
        itemView.findViewById<View>(R.id.extraTextView).isVisible = item.extraCost != null
        item.extraCost?.let { itemView.findViewById<TextView>(R.id.extraTextView).text = it.toPriceString() }
    }

}
