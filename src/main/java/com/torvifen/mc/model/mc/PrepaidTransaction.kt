/*
 * One prepaid account movement, linked to its account by prepaidAccountId.
 */
package com.torvifen.mc.model.mc

import org.joda.time.DateTime
import java.math.BigDecimal

data class PrepaidTransaction(

        val id: Long,
        val prepaidAccountId: Long,
        val date: DateTime,
        val type: PrepaidTransactionType,
        val amount: BigDecimal

)
