/*
 * Builds the cart screen state from the login flag and the cart, and answers whether an order may
 * be placed. viewStateSubject combines the two repository streams into CartViewState.
 * canCreateOrder reads the last state it holds. Cart edits go straight to the repository.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCartRepository
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.cart.state.CartViewState

import io.reactivex.Observable

import java.math.BigDecimal

import javax.inject.Inject

class CartViewModel @Inject constructor(private val repo: McCartRepository,
) : BaseViewModel(){

    /**
     * A new state is built each time either the login flag or the cart emits. The second lambda
     * returns its first argument unchanged.
     */
    private val viewStateSubject = ViewStateSubject<CartViewState>(
            { successCombineLatest(repo.isLogged, repo.cartObservable) { logged, cart -> CartViewState.from(cart, logged) } },
            { state1, _ -> state1 }
    )

    val viewState: CartViewState? get() = viewStateSubject.viewState
    val viewStateResults: Observable<McViewStateResult<CartViewState>> get() = viewStateSubject.getViewState()

    enum class CanCreateOrder {
        ITEMS_ERROR, MINIMUM_AMOUNT, NOT_LOGGED, CAN_CREATE
    }

    /**
     * The checks run in order: login, then item errors, then minimum amount. If no state exists
     * yet, the result is NOT_LOGGED.
     */
    fun canCreateOrder(): Observable<McResult<CanCreateOrder>> = fromCallableResult { viewState?.let { s ->
        when {
            !s.isLogged -> CanCreateOrder.NOT_LOGGED
            // Null items also give ITEMS_ERROR, because null != true. For example, one item with
            // hasError makes none false, so the result is ITEMS_ERROR.
            s.items?.none { it.hasError } != true -> CanCreateOrder.ITEMS_ERROR
            !s.minimumAmountSatisfied -> CanCreateOrder.MINIMUM_AMOUNT
            else -> CanCreateOrder.CAN_CREATE
        }
    } ?: CanCreateOrder.NOT_LOGGED }

    fun clearTryIt() = repo.clearTryIt()

    fun deleteCartItem(itemId: Long) = repo.deleteCartItem(itemId)

    /**
     * qtDelta is relative. For example, the decrease button sends -1.
     */
    fun updateCartItem(itemId: Long, qtDelta: BigDecimal) = repo.updateCartItemQuantity(itemId, qtDelta)

}
