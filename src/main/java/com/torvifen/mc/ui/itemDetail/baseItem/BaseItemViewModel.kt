/*
 * Abstract base for item-detail view models, holding the view-state subject that subclasses must
 * create in initializeViewStateSubject. Views get state via getViewState(params), which lazily
 * initializes the subject on first call, and change it through updateViewState. confirmBaseItem
 * checks the current state and, only on Confirmed, calls the subclass's onBaseItemConfirmed,
 * mapping its stock check through ConfirmResultMapper. clear drops the subject, so the next
 * getViewState(params) builds a new one.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.ConfirmBaseItemResult

import io.reactivex.Observable

abstract class BaseItemViewModel() : BaseViewModel() {

    var viewStateSubject: ViewStateSubject<BaseItemViewState>? = null

    /**
     * Relies on the subclass's initializeViewStateSubject assigning viewStateSubject; if it leaves
     * it null, this throws.
     */
    fun getViewState(params: BaseItemParams) = viewStateSubject.let {
        if (it == null) initializeViewStateSubject(params)
        viewStateSubject?.getViewState() ?: throw Throwable("Missing view state subject")
    }

    // The current view state; null when no subject has been initialized yet
    val viewState: BaseItemViewState?
        get() = viewStateSubject?.viewState

    /**
     * Unlike the parameterized overload, this never initializes the subject and emits nothing
     * while it is missing.
     */
    fun getViewState() = viewStateSubject?.getViewState() ?: Observable.empty()

    abstract fun initializeViewStateSubject(params: BaseItemParams)

    fun updateViewState(block: (t: BaseItemViewState) -> BaseItemViewState) = viewStateSubject?.update(block) ?: Observable.empty()

    /**
     * Uses a snapshot of the state taken at call time, so later updates do not affect this
     * confirmation.
     */
    fun confirmBaseItem(): Observable<McResult<ConfirmBaseItemResult>> = viewState?.let { viewState ->
        fromCallableResult { viewState.canConfirmBaseItem() }.successConcatMap {
            // Any non-Confirmed check result, such as a validation failure, is emitted as is
            // without touching the cart.
            if (it != ConfirmBaseItemResult.Confirmed) justResult(it) else onBaseItemConfirmed(viewState).successMap(ConfirmResultMapper)
        }
    } ?: Observable.empty()

    abstract fun onBaseItemConfirmed(viewState: BaseItemViewState): Observable<McResult<CartItemQuantityCheck>>

    /**
     * Order matters: the old subject is shut down before being dropped, then the base view model's
     * own cleanup runs.
     */
    fun clear() {
        viewStateSubject?.onCleared()
        viewStateSubject = null
        onCleared()
    }
}
