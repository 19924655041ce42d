/*
 * Builds the prepaid credit accounts for the customer by joining the fidelity customer's accounts
 * with the locally stored sales points. It then enriches every account with its transactions,
 * fetched in one network call. combineLatest reruns the join whenever either source emits, and
 * successConcatMap follows each emission with a fresh transaction request.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.mc.PrepaidTransactionType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import org.joda.time.DateTime

@Reusable
class FiCreditRepository @Inject constructor(
    private val network: NetworkSource,
    private val local: LocalSource,
    private val common: McCommonRepository,
) {

    fun getPrepaidAccounts(): Observable<McResult<List<FiPrepaidAccount>>> {
        return successCombineLatest(
            common.getFidelityCustomer(),
            local.configuration.salesPointsObservable,
        ) { fidelityCustomer, salesPoints ->
            fidelityCustomer.prepaidAccounts
                ?.mapNotNull { account ->
                    val salesPoint = salesPoints.find {
                        it.fidelitySalesPointId == account.idFidelitySalesPoint
                    }

                    val accountId = account.id
                    if (salesPoint != null && accountId != null) {
                        // The last-transaction fields start as placeholders (initial amount,
                        // current time, zero). They are replaced below only when the account has a
                        // transaction.
                        FiPrepaidAccount(
                            id = accountId,
                            salesPointName = salesPoint.name,
                            salesPointAddress = salesPoint.address,
                            amount = account.amount ?: BigDecimal.ZERO,
                            lastTransactionType = PrepaidTransactionType.INITIAL_AMOUNT,
                            lastTransactionDate = DateTime(),
                            lastTransactionAmount = BigDecimal.ZERO,
                            transactions = emptyList(),
                        )
                    } else {
                        null
                    }
                }
                ?: emptyList()
        }.successConcatMap { prepaidAccounts ->
            this.network.fiOther
                .getPrepaidAccountsTransactions(
                    prepaidAccountsIds = prepaidAccounts.map { it.id }
                )
                .successMap { transactions ->
                    prepaidAccounts.map { account ->
                        val own = transactions.filter { it.prepaidAccountId == account.id }
                        // the newest transaction, when there is one, is the account's last one
                        val last = own.firstOrNull()
                        account.copy(
                            lastTransactionType = last?.type ?: account.lastTransactionType,
                            lastTransactionDate = last?.date ?: account.lastTransactionDate,
                            lastTransactionAmount = last?.amount ?: account.lastTransactionAmount,
                            transactions = own,
                        )
                    }
                }
        }
    }
}
