/*
 * Lists prepaid accounts, showing an empty-state row from item_prepaid_account_empty when enabled
 * and one PrepaidAccountViewHolder per account. areItemsTheSame matches rows by account id, and
 * areContentsTheSame compares whole accounts with equals. applyItemChange rewrites an existing
 * row's views from the new account. A click on a row's transaction button emits that account
 * through onNext.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import kotlinx.android.synthetic.main.item_prepaid_account.view.*

class PrepaidAccountsAdapter : BaseAdapter<FiPrepaidAccount, FiPrepaidAccount>() {
    override val emptyViewEnabled: Boolean = true

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<FiPrepaidAccount> {
        return EmptyViewHolder(parent, this, R.layout.item_prepaid_account_empty)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<FiPrepaidAccount, FiPrepaidAccount> {
        return PrepaidAccountViewHolder(parent, this)
    }

    // Sets the same views as PrepaidAccountViewHolder.bind. A field added to the row layout must
    // be set in both places, or rows updated here keep showing the old value.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount) {
        viewHolder.itemView.apply {
            amountTextView.text = newItem.amount.toPriceString()
            nameTextView.text = newItem.salesPointName
            addressTextView.text = newItem.salesPointAddress
            lastTransactionDateTextView.text = newItem.lastTransactionDate.displayShortDate()
            lastTransactionAmountTextView.text = newItem.lastTransactionAmount.toPriceString()
            lastTransactionTypeTextView.text = newItem.lastTransactionType.toEnumString()
            transactionButton.setOnClickListener {
                onNext(newItem)
            }
        }
    }

    // Two accounts with the same id count as the same row, even when their amounts or last
    // transactions differ.
    override fun areItemsTheSame(oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount): Boolean {
        return oldItem == newItem
    }
}
