/*
 * Models a prepaid account's balance and the transactions recorded against it.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class PrepaidAccount(

        val id: Long,
        val idFidelitySalesPoint: Long,
        val amount: BigDecimal,
        val transactions: List<PrepaidTransaction>

)
