/*
 * Feeds prepaid transactions to a RecyclerView: diffing decides which rows changed,
 * TransactionViewHolder draws new rows, and applyItemChange rewrites an existing row in place when
 * its contents change.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.ui.credit.prepaidAccounts.toEnumString
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.model.mc.PrepaidTransaction
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_prepaid_account_transaction.view.*

class PrepaidAccountTransactionsAdapter() :
    BaseAdapter<PrepaidTransaction, PrepaidTransaction>() {
    override fun areItemsTheSame(
        oldItem: PrepaidTransaction,
        newItem: PrepaidTransaction
    ): Boolean {
        // Rows are matched by id, so a transaction whose amount or date changes keeps its row and
        // goes through applyItemChange.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PrepaidTransaction,
        newItem: PrepaidTransaction
    ): Boolean {
        // Uses PrepaidTransaction's equals, so any field it compares counts as a change.
        return oldItem == newItem
    }

    override fun getItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<PrepaidTransaction, PrepaidTransaction> {
        return TransactionViewHolder(parent, this)
    }

    override fun applyItemChange(
        viewHolder: RecyclerView.ViewHolder,
        oldItem: PrepaidTransaction,
        newItem: PrepaidTransaction
    ) {
        // Writes the same three fields as TransactionViewHolder.bind, so a change to how a row is
        // shown must be made in both places.
        viewHolder.itemView.apply {
            dateTextView.text = newItem.date.displayShortDate()
            typeTextView.text = newItem.type.toEnumString()
            amountTextView.text = newItem.amount.toSignedPriceString()
        }
    }
}
