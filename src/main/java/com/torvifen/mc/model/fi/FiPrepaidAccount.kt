/*
 * A prepaid account at one sales point. It holds the balance, the type, date and amount of the
 * last transaction, and the transaction list, with amounts as BigDecimal.
 */
package com.torvifen.mc.model.fi

import com.torvifen.mc.model.mc.PrepaidTransaction
import com.torvifen.mc.model.mc.PrepaidTransactionType
import org.joda.time.DateTime
import java.math.BigDecimal

data class FiPrepaidAccount(
    val id: Long,
    val salesPointName: String,
    val salesPointAddress: String,
    val amount: BigDecimal,
    val lastTransactionType: PrepaidTransactionType,
    val lastTransactionDate: DateTime,
    val lastTransactionAmount: BigDecimal,
    val transactions: List<PrepaidTransaction>
)
