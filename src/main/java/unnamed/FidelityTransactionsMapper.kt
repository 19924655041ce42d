package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransaction
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PointsProgramDetail

object FidelityTransactionsMapper : (Page<FidelityPointsTransaction>) -> List<PointsProgramDetail.Transaction> {
    override fun invoke(
        page: Page<FidelityPointsTransaction>
    ): List<PointsProgramDetail.Transaction> =
        page.records.mapNotNull {
            PointsProgramDetail.Transaction(
                id = it.id ?: return@mapNotNull null,
                dateTime = it.date?.dateTime ?: return@mapNotNull null,
                transactionType = it.fidelityPointsTransactionType ?: return@mapNotNull null,
                amount = it.amount ?: return@mapNotNull null,
                extraAmount = it.extraPrice
            )
        }
}
