/*
 * Loads points programs from the fidelity API and turns them into app models carried in McResult
 * observables. The list path makes one paged request and maps each record with
 * PointsProgramMapper. The detail path first requests a single program by id, including its prize
 * configs, and takes that record with FirstProgramOfPage. It may then request the transactions of
 * the program's first account, and it merges both results with PointsProgramDetailMapper. The
 * transaction request needs the account id from the first response, so the two calls are chained
 * in that order rather than run side by side.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsAccountFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrizeConfigFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrizeFields
import com.torvifen.commons.util.date.Datetime
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.successPageMap
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.mc.PointsProgramDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.FidelityTransactionsMapper

@Reusable
class FiPointsProgramsNetworkSource @Inject constructor(
    private val api: FiPointsProgramsApi
) {

    /**
     * Returns one page of programs. A null fidelitySalesPointId leaves the sales-point filter null
     * instead of sending an empty list.
     */
    fun getPointsPrograms(start: Int, limit: Int, fidelitySalesPointId: Long?): Observable<McResult<Page<PointsProgram>>> {
        // The current moment is read as a local date-time without a zone and is used as the lower
        // bound for the validity end date filter.
        val now = Datetime(DateTime.now().toLocalDateTime())
        // The requested fields cover what PointsProgramMapper reads: id, name, the three dates,
        // and the accounts, of which only the first one's amount is used.
        return api.getPointsPrograms(
            start, limit,
            filter = FidelityPointsProgramFilter(
                idFidelitySalesPoint = fidelitySalesPointId?.let { listOf(it) },
                validityEndDateFromOrNull = now,
            ),
            fidelityPointsProgramFields = FidelityPointsProgramFields(
                id = true,
                name = true,
                validityStartDate = true,
                validityEndDate = true,
                pointsValidityEndDate = true,
                fidelityPointsAccounts = FidelityPointsAccountFields(
                    id = true,
                    account = true,
                    amount = true,
                    creditValidityEndDate = true
                )
            ),
            sort = FidelityPointsProgramSorts(coalesce = -1L)
        ).successPageMap(PointsProgramMapper)
    }

    /**
     * Builds the detail of one program. When getTransactions is false, only the program request is
     * made.
     */
    fun getPointsProgramDetail(getTransactions: Boolean, pointProgramId: Long): Observable<McResult<PointsProgramDetail>> {
        // Asks for at most one record filtered by id. If the page comes back empty,
        // FirstProgramOfPage passes null to requiredField.
        return api.getPointsPrograms(
            start = 0,
            limit = 1,
            filter = FidelityPointsProgramFilter(
                id = listOf(pointProgramId),
            ),
            fidelityPointsProgramFields = FidelityPointsProgramFields(
                id = true,
                name = true,
                fidelityPointsAccounts = FidelityPointsAccountFields(
                    id = true,
                    account = true,
                    amount = true,
                    creditValidityEndDate = true
                ),
                prizeConfigs = FidelityPrizeConfigFields(
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    fidelityPrize = FidelityPrizeFields(true, true, true, true)
                ),
            ),
            sort = null
        ).successMap(FirstProgramOfPage).successConcatMap { program ->
            val fidelityPointsAccountId = (if (getTransactions) program.fidelityPointsAccounts?.firstOrNull()?.id else null)

            (fidelityPointsAccountId?.let {
                // Start and limit are null, and the filter holds only the first account's id, so
                // transactions of any other accounts are not fetched. When there is no such id, an
                // empty list is wrapped with justResult so that the detail mapper still runs.
                api.getPointsProgramsTransactions(
                    null,
                    null,
                    filter = FidelityPointsTransactionFilter(idFidelityPointsAccount = listOf(it)),
                    fidelityPointsTransactionFields = FidelityPointsTransactionFields(true, true, true, true, true),
                    sort = FidelityPointsTransactionSorts(-1L),
                ).successMap(FidelityTransactionsMapper)
            } ?: justResult(emptyList<PointsProgramDetail.Transaction>())).successMap(PointsProgramDetailMapper(program))
        }
    }
}
