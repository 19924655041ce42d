/*
 * Binds one prepaid account row. bind writes six values into the row's views: the amount, the
 * sales point name and address, and the last transaction's date, amount and type. A tap on the
 * transaction button emits the bound account through onNext.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_prepaid_account.view.*

class PrepaidAccountViewHolder(
    parent : ViewGroup,
    adapterSubject: ISubjectAdapter<FiPrepaidAccount>)
    : BaseItemViewHolder<FiPrepaidAccount, FiPrepaidAccount>(parent, R.layout.item_prepaid_account, adapterSubject) {

    override fun bind(item: FiPrepaidAccount, position: Int) {
        itemView.amountTextView.text = item.amount.toPriceString()
        itemView.nameTextView.text = item.salesPointName
        itemView.addressTextView.text = item.salesPointAddress
        itemView.lastTransactionDateTextView.text = item.lastTransactionDate.displayShortDate()
        itemView.lastTransactionAmountTextView.text = item.lastTransactionAmount.toPriceString()
        itemView.lastTransactionTypeTextView.text = item.lastTransactionType.toEnumString()
        // Each bind replaces the previous listener, so a recycled row emits the account it was
        // most recently bound to.
        itemView.transactionButton.setOnClickListener { onNext(item) }
    }
}
