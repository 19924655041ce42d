package com.torvifen.mc.model.fi

import com.torvifen.mc.model.mc.PrepaidTransaction
import com.torvifen.mc.model.mc.PrepaidTransactionType
import org.joda.time.DateTime
import java.math.BigDecimal

data class FiPrepaidAccount(
    val id: Long,
    val salesPointTitle: String,
    val salesPointAddress: String,
    val startingAmount: BigDecimal,
    val lastEventType: PrepaidTransactionType,
    val lastEventDate: DateTime,
    val amountSpent: BigDecimal,
    val transactions: List<PrepaidTransaction>
)
