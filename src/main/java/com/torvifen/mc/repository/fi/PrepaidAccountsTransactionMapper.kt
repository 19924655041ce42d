/*
 * Gives each prepaid account the transactions whose prepaid account id matches its id, keeping the
 * accounts' order.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.mc.PrepaidTransaction

class PrepaidAccountsTransactionMapper (val accounts: List<FiPrepaidAccount>) : (List<PrepaidTransaction>) ->  List<FiPrepaidAccount> {
    override fun invoke(pts: List<PrepaidTransaction>): List<FiPrepaidAccount> {
        return accounts.map { account ->
            pts.filter { it.prepaidAccountId == account.id }.let {
                // The last matching transaction sets the last-transaction fields; when there is
                // none, only the empty list is set and the old values stay.
                val last = it.lastOrNull() ?: return@let account.copy(transactions = it)
                account.copy(
                        lastTransactionType = last.type,
                        lastTransactionDate = last.date,
                        lastTransactionAmount = last.amount,
                        transactions = it
                )
            }
        }
    }

}
