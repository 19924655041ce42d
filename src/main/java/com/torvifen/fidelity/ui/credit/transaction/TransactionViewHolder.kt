/*
 * Inflates and fills one transaction row with the short date, the transaction type as text and the
 * signed amount.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.credit.prepaidAccounts.toEnumString
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.model.mc.PrepaidTransaction
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_prepaid_account_transaction.view.*

class TransactionViewHolder(
    parent: ViewGroup,
    adapter: ISubjectAdapter<PrepaidTransaction>
) : BaseItemViewHolder<PrepaidTransaction, PrepaidTransaction>(
    parent,
    R.layout.item_prepaid_account_transaction,
    adapter
) {
    // Fills the row from item alone; PrepaidAccountTransactionsAdapter.applyItemChange repeats
    // these three assignments for in-place updates, so both must change together.
    override fun bind(item: PrepaidTransaction, position: Int) {
        itemView.apply {
            dateTextView.text = item.date.displayShortDate()
            typeTextView.text = item.type.toEnumString()
            amountTextView.text = item.amount.toSignedPriceString()
        }
    }
}
