/*
 * Drives the transactions list by creating PointsProgramTransactionViewHolder rows and giving the
 * base adapter its comparison rules. The same id means the same row, and equality decides whether
 * that row's content changed. applyItemChange updates an existing row in place from the new item.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.displayShortTime
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mc.PointsProgramDetail
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

class PointsProgramTransactionsAdapter : BaseAdapter<PointsProgramDetail.Transaction, PointsProgramDetail.Transaction>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<PointsProgramDetail.Transaction, PointsProgramDetail.Transaction> {
        return PointsProgramTransactionViewHolder(parent, this)
    }

    /**
     * Matching is by id alone, so an entry with id 7 whose cost changed still counts as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: PointsProgramDetail.Transaction, newItem: PointsProgramDetail.Transaction) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PointsProgramDetail.Transaction, newItem: PointsProgramDetail.Transaction) = oldItem == newItem

    /**
     * oldItem is never read; every field is rewritten from newItem, repeating
     * PointsProgramTransactionViewHolder.bind.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: PointsProgramDetail.Transaction, newItem: PointsProgramDetail.Transaction) = viewHolder.itemView.run {
        findViewById<TextView>(R.id.dateTextView).text = newItem.date.displayShortDate()
        findViewById<TextView>(R.id.timeTextView).text = newItem.date.displayShortTime()
        findViewById<TextView>(R.id.typeTextView).text = context.getString(newItem.typeStringRes)
        findViewById<TextView>(R.id.amountTextView).text = newItem.cost.toPlainString()
        findViewById<View>(R.id.extraTextView).isVisible = newItem.extraCost != null
        newItem.extraCost?.let { findViewById<TextView>(R.id.extraTextView).text = it.toPriceString() }
        // Makes the run block, and so this expression-bodied override, evaluate to Unit rather
        // than to the nullable result of the ?.let above.
        Unit
    }

}
