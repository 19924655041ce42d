/*
 * Holds a points program's balance with its prizes and transaction history, and maps each
 * transaction type to an Android string resource for display.
 */
package com.torvifen.mc.model.mc

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.FidelityPointsTransactionType
import com.torvifen.mc.core.R
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * amount is nullable, unlike the non-null cost on every Prize and Transaction.
 */
data class PointsProgramDetail(

    val id: Long,
    val name: String,

    val amount: BigDecimal?,

    val prizes: List<Prize>,
    val transactions: List<Transaction>

) {

    data class Prize(
            val id: Long,
            val name: String,
            val description: String?,
            val imageUrl: String?,
            val cost: BigDecimal,
            val extraCost: BigDecimal?
    )

    data class Transaction(
            val id: Long,
            val type: FidelityPointsTransactionType,
            val date: DateTime,
            val cost: BigDecimal,
            val extraCost: BigDecimal?
    ) {
        /**
         * Resolved once per instance; the when has no else branch, so a new
         * FidelityPointsTransactionType constant breaks compilation until it gets a string here.
         */
        val typeStringRes: Int = when (type) {
            FidelityPointsTransactionType.ACHIEVEMENT -> R.string.point_program_transaction_type_achievement
            FidelityPointsTransactionType.PRIZE_REDEEM -> R.string.point_program_transaction_type_prize_redeem
            FidelityPointsTransactionType.PRIZE_REDEEM_CANCELED -> R.string.point_program_transaction_type_prize_redeem_canceled
            FidelityPointsTransactionType.CORRECTION -> R.string.point_program_transaction_type_correction
            FidelityPointsTransactionType.INITIAL_AMOUNT -> R.string.point_program_transaction_type_initial_amount
        }
    }

}
