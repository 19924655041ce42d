/*
 * Handles order history, order detail, cancellation and copying an order into the cart. Lists and
 * details come from the network source and are then merged with payed orders held locally as
 * pending, so the shown data includes local payment state. Cart copying writes locally and then
 * asks McCommonRepository to refresh stocks. The remaining methods forward directly to the common
 * repository or to preferences.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
internal class McOrderRepository @Inject constructor(
    private val localSource: LocalSource,
    private val networkSource: NetworkSource,
    private val commonRepository: McCommonRepository,
    private val preferencesSource: PreferencesSource
) {
    /**
     * The stock update is chained after the upsert so that it runs after the copied items have
     * been written to the cart.
     */
    fun copyOrderToCart(items: List<CartItem>): Observable<McResult<Unit>> =
        localSource.cart
            .upsertCartItems(items)
            .successConcatMap { commonRepository.updateCartStocks() }

    /**
     * start and limit are nullable and passed to the network unchanged; only the page's records
     * are merged with pending orders, and MergedOrdersPageFunction receives the original page to
     * map the merged records.
     */
    fun getOrders(start: Int?, limit: Int?): Observable<McResult<Page<McOrder>>> =
        networkSource.order
            .getOrders(start, limit)
            .successConcatMap { page ->
                localSource.pendingOrderPayed
                    .mergePendingOrders(page.records)
                    .successMap(MergedOrdersPageFunction(page))
            }

    fun cancelOrder(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        networkSource.order
            .cancelOrder(salesPointId, orderId)

    /**
     * The detail goes through the same pending-order merge as the order list, so one order's
     * detail and its list entry are merged the same way.
     */
    fun getOrderDetails(orderId: String): Observable<McResult<McOrderDetail>> =
        networkSource.order
            .getOrderDetail(orderId)
            .successConcatMap { orderDetail ->
                localSource.pendingOrderPayed
                    .mergePendingOrder(orderDetail)
            }

    fun getStripeTransaction(order: McOrder): Observable<McResult<StripeTransaction>> =
        commonRepository.getStripeTransaction(order)

    fun getTsPayTransaction(order: McOrder): Observable<McResult<TsPayTransaction>> =
        commonRepository.getTsPayTransaction(order)

    /**
     * Sets the trying flag in preferences to false, the same as McOtherRepository.clearTryIt.
     */
    fun clearTryIt(): Observable<McResult<Unit>> =
        preferencesSource.setIsTryingResult(false)


    fun isLogged(): Observable<McResult<Boolean>> =
        preferencesSource.isLogged
}
