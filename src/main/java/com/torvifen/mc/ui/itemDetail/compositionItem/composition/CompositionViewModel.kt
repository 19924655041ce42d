/*
 * Loads one composition item and keeps its editable state in a ViewStateSubject. That subject is
 * created on the first getViewState call and dropped by clear(). The course and course choice
 * screens read the state through viewStateObservable and change it through updateViewState; both
 * give an empty stream until getViewState has run. confirmCompositionItem checks the current
 * state, writes the cart line through the repository, and reports the outcome.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.ConfirmCompositionItemResult
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.combineCompositionItemViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.toUpsertCompositionCartItem
import io.reactivex.Observable
import unnamed.CompositionStateMapper
import unnamed.getObservableViewStateSupplier

class CompositionViewModel(private val productsRepository: McProductsRepository) {

    /**
     * Null before the first getViewState call and after clear(); every other method checks it.
     */
    private var viewStateSubject: ViewStateSubject<CompositionViewState>? = null

    val viewState: CompositionViewState? get() = viewStateSubject?.viewState

    /**
     * Maps each result of the repository's item detail stream with CompositionStateMapper.
     */
    internal fun getObservableViewState(itemId: String, cartItemId: Long?) =
        productsRepository.getItemDetailExtendedObservable(itemId, cartItemId).successMap(CompositionStateMapper)

    /**
     * Only the first call's itemId and cartItemId are used; later calls reuse the same subject
     * until clear().
     */
    fun getViewState(itemId: String, cartItemId: Long?): Observable<McViewStateResult<CompositionViewState>> =
        (viewStateSubject ?: ViewStateSubject(getObservableViewStateSupplier(itemId, cartItemId), ::combineCompositionItemViewState)
            .also { viewStateSubject = it })
            .getViewState()

    // The loaded state as a result, for the course and course choice screens
    fun viewStateObservable(): Observable<McResult<CompositionViewState>> =
        viewStateSubject?.getViewState()
            ?.map { state -> state.exception?.let { McResult.error<CompositionViewState>(it) } ?: McResult.success(state.viewState!!) }
            ?: Observable.empty()

    /**
     * Applies block to the current state. Before the state exists, nothing is applied and the
     * stream completes empty.
     */
    fun updateViewState(block: CompositionViewState.() -> CompositionViewState): Observable<McResult<Unit>> =
        viewStateSubject?.update(block) ?: Observable.empty()

    /**
     * Works on the state as it is when called; with no state, it returns an empty stream.
     */
    fun confirmCompositionItem(): Observable<McResult<ConfirmCompositionItemResult>> = viewState?.let { viewState ->
        fromCallableResult { viewState.canConfirm() }.successConcatMap { result ->
            val cartItem = viewState.toUpsertCompositionCartItem()
            // Any result other than Confirmed from canConfirm is passed through. A Confirmed state
            // whose cart line cannot be built becomes CourseFail. Otherwise the line is upserted,
            // and the stock check decides between Confirmed and CartStockFail.
            if (result != ConfirmCompositionItemResult.Confirmed) justResult(result)
            else if (cartItem == null) justResult(ConfirmCompositionItemResult.CourseFail)
            else productsRepository.upsertCartItemNotNullable(cartItem).successMap { check ->
                if (check.canAdd) ConfirmCompositionItemResult.Confirmed else ConfirmCompositionItemResult.CartStockFail(check)
            }
        }
    } ?: Observable.empty()

    /**
     * After this, the next getViewState call builds a new subject and loads the item again.
     */
    fun clear() {
        viewStateSubject?.onCleared()
        viewStateSubject = null
    }
}
