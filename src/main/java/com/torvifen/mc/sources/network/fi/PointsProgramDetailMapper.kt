/*
 * Builds a PointsProgramDetail from a fetched program and an already loaded list of transactions.
 * Id and name go through requiredField here, whereas PointsProgramMapper skips records that lack
 * them.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgram
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.PointsProgramDetail

internal class PointsProgramDetailMapper(private val p: FidelityPointsProgram) :
    (List<PointsProgramDetail.Transaction>) -> PointsProgramDetail {
    override fun invoke(transactions: List<PointsProgramDetail.Transaction>): PointsProgramDetail {
        val id = p.id.requiredField("fidelityPointsProgram.id")
        val name = p.name.requiredField("fidelityPointsProgram.name")
        // Points come only from the first account; if there are no accounts, the amount is null.
        val points = p.fidelityPointsAccounts?.firstOrNull()?.amount
        // A prize config is dropped if it has no id, no name of its own or of its prize, or no
        // points. The description also falls back to the prize's description, and a null
        // prizeConfigs list gives an empty list.
        val prizes = p.prizeConfigs
            ?.mapNotNull { prize ->
                prize.id?.let {
                    PointsProgramDetail.Prize(
                        id = it,
                        name = prize.name ?: prize.fidelityPrize?.name ?: return@mapNotNull null,
                        imageUrl = prize.fidelityPrize?.image,
                        cost = prize.points ?: return@mapNotNull null,
                        description = prize.description ?: prize.fidelityPrize?.description,
                        extraCost = prize.extraPrice
                    )
                }
            }
            ?: emptyList()
        return PointsProgramDetail(
            id = id,
            name = name,
            amount = points,
            prizes = prizes,
            transactions = transactions
        )
    }
}
