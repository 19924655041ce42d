/*
 * Sends "order payed" requests for a sales point and order with a prepayment type, and replays
 * them for orders stored as pending. The Stripe and TsPay entry points only fix the type, while
 * the retry path first reads the pending order from local storage to recover its sales point and
 * type. Every request's emissions are passed through PayedOrderResultMapper, which receives this
 * repository and the same three arguments.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import unnamed.PayedOrderResultMapper

// Marks orders as payed on the server and retries pending payed orders.
@Reusable
internal class McOrderPayedRepository @Inject constructor(
    val localSource: LocalSource,
    private val networkSource: NetworkSource
) {
    fun putOrderPayedStripe(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        putOrderPayed(salesPointId, orderId, McPrepaymentType.STRIPE)

    fun putOrderPayedTsPay(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        putOrderPayed(salesPointId, orderId, McPrepaymentType.TSPAY)

    /**
     * Only the order id is needed because the stored pending order supplies the sales point and
     * type; when no pending order is stored, an exception result with "Missing pending order" is
     * emitted and no request is sent.
     */
    fun retryPutOrderPayed(orderId: String): Observable<McResult<Unit>> =
        localSource.pendingOrderPayed
            .getPendingOrder(orderId)
            .successConcatMap { pendingOrderOpt ->
                pendingOrderOpt.value?.let { putOrderPayed(salesPointId = it.salesPointId, orderId = it.orderId, type = it.type) }
                    ?: justExceptionResult(Throwable("Missing pending order"))
            }

    /**
     * The raw ResponseBody is returned without a McResult wrapper.
     */
    fun getStripeEphemeralKey(salesPointId: Long, apiVersion: String): Observable<ResponseBody> =
        networkSource.mcConfiguration.getStripeEphemeralKey(salesPointId, apiVersion)

    /**
     * concatMap keeps the mapped results in the order the network emits them.
     */
    private fun putOrderPayed(salesPointId: Long, orderId: String, type: McPrepaymentType): Observable<McResult<Unit>> =
        networkSource.order
            .putOrderPayed(salesPointId, orderId, type)
            .concatMap(PayedOrderResultMapper(this, salesPointId, orderId, type))
}
