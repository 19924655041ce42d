/*
 * Backs the order-detail screen: it loads one order into a ViewStateSubject and exposes order
 * actions as Rx Observables of results. getOrderDetails must be called first, because it lazily
 * creates that subject. cancelOrder, copyOrderToCart, the two transaction getters and refresh all
 * read the subject. The reads in cancelOrder and the transaction getters run inside
 * fromCallableResult and chain onward with successConcatMap.
 */
package com.torvifen.mc.ui.orderDetail

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.repository.mc.McOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.FirstArgSelector

class McOrderDetailsViewModel @Inject internal constructor(
    private val repository: McOrderRepository,
    private val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /**
     * This is created only once per instance, so a later getOrderDetails call with a different
     * orderId still reuses the first order's subject.
     */
    private lateinit var viewStateSubject: ViewStateSubject<McOrderDetail>


    /**
     * Returns null until getOrderDetails has run, so the uninitialized lateinit field is never
     * read here.
     */
    fun getViewState() = if(::viewStateSubject.isInitialized) viewStateSubject.viewState else null

    fun getOrderDetails(orderId: String) : Observable<McViewStateResult<McOrderDetail>> {
        if(!::viewStateSubject.isInitialized) {
            viewStateSubject = ViewStateSubject({ repository.getOrderDetails(orderId) }, FirstArgSelector)
        }
        return viewStateSubject.getViewState()
    }

    /**
     * Both ids come from the loaded order. After a successful cancel, the chain goes on into
     * refresh, which loads the order details again through the subject.
     */
    fun cancelOrder(): Observable<McResult<Unit>> {
        return fromCallableResult {
            Pair(
                viewStateSubject.viewState?.order?.salesPoint?.id.requiredField("Id Sales Point"),
                viewStateSubject.viewState?.order?.id.requiredField("Id Order")
            )
        }.successConcatMap() { (salesPointId, orderId) ->
            repository.cancelOrder(salesPointId, orderId)
                    .successConcatMap() { refresh() }
        }
    }

    fun getStripeTransaction(): Observable<McResult<StripeTransaction>> {
        return fromCallableResult { viewStateSubject.viewState?.order.requiredField("Order") }
                .successConcatMap { repository.getStripeTransaction(it) }
    }

    /**
     * Only items with a non-null copyItem are copied. With no loaded state, an empty list is
     * passed.
     */
    fun copyOrderToCart() = repository.copyOrderToCart(viewStateSubject.viewState?.orderItems?.mapNotNull { it.copyItem } ?: listOf())

    fun getTsPayTransaction(): Observable<McResult<TsPayTransaction>> {
        return fromCallableResult { viewStateSubject.viewState?.order.requiredField("Order") }
                .successConcatMap { repository.getTsPayTransaction(it) }
    }

    fun refresh() = viewStateSubject.refresh()

    /**
     * Goes to the other repository and needs neither the subject nor a loaded order.
     */
    fun retryOrderPayed(orderId: String) = orderPayedRepository.retryPutOrderPayed(orderId)
}
