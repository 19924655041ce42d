/*
 * Converts a page of fidelity point transactions into Transaction models, and drops any record
 * with no id, date, type or amount; the extra price may stay null.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransaction
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PointsProgramDetail

object FidelityTransactionsMapper : (Page<FidelityPointsTransaction>) -> List<PointsProgramDetail.Transaction> {
    override fun invoke(
        page: Page<FidelityPointsTransaction>
    ): List<PointsProgramDetail.Transaction> =
        page.records.mapNotNull {
            // For example, a page of three records where one has no date gives a list of two.
            PointsProgramDetail.Transaction(
                id = it.id ?: return@mapNotNull null,
                date = it.date?.dateTime ?: return@mapNotNull null,
                type = it.fidelityPointsTransactionType ?: return@mapNotNull null,
                cost = it.amount ?: return@mapNotNull null,
                extraCost = it.extraPrice
            )
        }
}
