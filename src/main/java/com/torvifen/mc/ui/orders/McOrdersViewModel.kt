/*
 * Exposes the orders list as a view-state stream and offers one-shot calls for payment
 * transactions, clearing try-it and retrying the paid-order report. source first checks whether
 * the user is logged in, then switches to the paged orders query, turning each query status into
 * either an error result or a state that carries the login flag and the records. refresh and
 * nextPage drive that same query and emit only Unit, so new records reach the screen through the
 * view-state stream. onCleared tears down both subjects.
 */
package com.torvifen.mc.ui.orders

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.repository.mc.McOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class McOrdersViewModel @Inject internal constructor(
    private val orderRepository: McOrderRepository,
    private val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /**
     * Fetches one page of orders with the given size and index; the third lambda parameter is
     * ignored, so the query takes no filter.
     */
    private val ordersQuery = QuerySubject { pageSize, page, _: Void? ->
        orderRepository.getOrders(pageSize, page)
    }

    private val viewStateSubject = ViewStateSubject(::source, ViewStateReducer)

    /**
     * The view-state subject is cleared before the query that feeds it, and the base class is
     * cleared last.
     */
    override fun onCleared() {
        viewStateSubject.onCleared()
        ordersQuery.onCleared()
        super.onCleared()
    }

    /**
     * The records stream is built inside the login result's successConcatMap, so every emitted
     * state reuses the same isLogged value.
     */
    private fun source(): Observable<McResult<McOrdersViewState>> {
        return orderRepository.isLogged()
                .successConcatMap { isLogged ->
                    ordersQuery.records()
                            .map { query ->
                                query.status.fold({ McResult.error(it) }) {
                                    McResult.success(McOrdersViewState(isLogged = isLogged, records = query.records))
                                }
                            }
                }
    }

    fun getViewState(): Observable<McViewStateResult<McOrdersViewState>> = viewStateSubject.getViewState()

    fun refresh(): Observable<Unit> = ordersQuery.refresh()

    fun nextPage(): Observable<Unit> = ordersQuery.nextPage()

    /**
     * Runs in two steps: it loads the order details, then requests the Stripe transaction for the
     * order inside them.
     */
    fun getStripeTransaction(orderId: String): Observable<McResult<StripeTransaction>> =
            orderRepository.getOrderDetails(orderId).successConcatMap { orderDetails ->
                orderRepository.getStripeTransaction(orderDetails.order)
            }

    /**
     * Follows the same two-step path as getStripeTransaction, but requests a TsPay transaction.
     */
    fun getTsPayTransaction(orderId: String): Observable<McResult<TsPayTransaction>> =
            orderRepository.getOrderDetails(orderId).successConcatMap { orderDetails ->
                orderRepository.getTsPayTransaction(orderDetails.order)
            }

    fun clearTryIt(): Observable<McResult<Unit>> = orderRepository.clearTryIt()

    fun retryOrderPayed(orderId: String): Observable<McResult<Unit>> =
            orderPayedRepository.retryPutOrderPayed(orderId)

    private object ViewStateReducer : (McOrdersViewState, McOrdersViewState) -> McOrdersViewState {
        override fun invoke(state: McOrdersViewState, newState: McOrdersViewState):
                McOrdersViewState = state
    }
}
