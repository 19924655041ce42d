/*
 * Holds the create-order screen state in a ViewStateSubject and exposes Rx operations that change
 * it. Every change goes through updateViewState with a state-to-state block, such as the updater
 * objects in this package. createOrder clears the draft flags and sends the current state to the
 * repository. It then turns a CreateOrderResult into a payment target or completion, or turns
 * CreateOrderErrors into an ErrorResult followed by a state reload. Name and lottery-code edits
 * are saved through the repository before the returned value enters the state.
 */
package com.torvifen.mc.ui.createOrder

import arrow.core.Either
import com.torvifen.cassanova.mobile.commerce.entity.impl.Table
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult
import io.reactivex.Observable
import kotlin.Unit
import javax.inject.Inject
import unnamed.CreateOrderErrorStateUpdater
import unnamed.CreateOrderResultStateUpdater
import unnamed.ResetCreateOrderStateUpdater

class CreateOrderViewModel @Inject constructor(
    private val repository: McCreateOrderRepository,
) : BaseViewModel() {

    /**
     * The lambda loads the starting state from the repository's order settings via
     * SettingsToViewStateMapper; CombineViewStates is the merge function the subject is given.
     */
    val viewStateSubject = ViewStateSubject(
        {
            repository
                .getCreateOrderSettings()
                .successMap(SettingsToViewStateMapper)
        },
        CombineViewStates
    )

    /**
     * Reduces the error list to one ErrorResult by priority: EMPTY_ORDER beats any TO_CART code,
     * which beats MAXIMUM_CAPACITY_REACHED, and anything else gives CHECK_ORDER. For example,
     * [PRICE_CHANGED, EMPTY_ORDER] gives EMPTY_ORDER, and [MAXIMUM_CAPACITY_REACHED,
     * PRODUCT_CHANGED] gives TO_CART.
     */
    private fun handleErrors(errors: CreateOrderErrors): Observable<McResult<Unit>> {
        val errorsList = errors.errors
        val errorsToCart = listOf(
            CreateOrderErrorCode.STOCK_NOT_AVAILABLE,
            CreateOrderErrorCode.PRICE_CHANGED,
            CreateOrderErrorCode.OPTION_VALUE_BINDING_CHANGED,
            CreateOrderErrorCode.PRODUCT_CHANGED,
            CreateOrderErrorCode.COURSE_SKU_CHANGED,
            CreateOrderErrorCode.PRODUCT_NOT_AVAILABLE,
            CreateOrderErrorCode.MINIMUM_AMOUNT_REQUIRED
        )
        val result = when {
            errorsList.any { it.code == CreateOrderErrorCode.EMPTY_ORDER } -> ErrorResult.EMPTY_ORDER
            errorsList.any { err -> errorsToCart.any { it == err.code } } -> ErrorResult.TO_CART
            errorsList.any { it.code == CreateOrderErrorCode.MAXIMUM_CAPACITY_REACHED } -> ErrorResult.MAX_CAPACITY_REACHED
            else -> ErrorResult.CHECK_ORDER
        }
        // The refresh is chained with plain concatMap, so it follows every item the update emits,
        // not only successful ones.
        return updateViewState(CreateOrderErrorStateUpdater(errorsList, result)).concatMap { viewStateSubject.refresh() }
    }

    private fun handleSuccess(result: CreateOrderResult): Observable<McResult<Unit>> {
        // Each branch sets exactly one of the pair. A TSPAY or STRIPE order missing its payment
        // data becomes an error result, and any case not matched yields SuccessResult.Completed.
        val (errorResult, successResult) = when {
            (result.paymentType == PaymentType.TSPAY && result.tsPayUrl != null) -> Pair(null, SuccessResult.ToTsPay(result.salesPointId, result.orderId, result.tsPayUrl))
            (result.paymentType == PaymentType.TSPAY && result.tsPayUrl == null) -> Pair(ErrorResult.TS_PAY_NULL_TRANSACTION, null)
            (result.paymentType == PaymentType.STRIPE && result.stripeClientSecret != null && result.stripePublishableKey != null) -> Pair(null, SuccessResult.ToStripe(result.salesPointId, result.orderId, result.amount, result.stripePublishableKey, result.stripeClientSecret))
            (result.paymentType == PaymentType.STRIPE && result.stripeClientSecret == null) -> Pair(ErrorResult.STRIPE_NULL_CLIENT, null)
            else -> Pair(null, SuccessResult.Completed)
        }
        return updateViewState(CreateOrderResultStateUpdater(errorResult, successResult))
    }

    /**
     * The draft is reset first, so viewState is read after the reset. The repository's Either
     * carries the success on Left and the errors on Right.
     */
    fun createOrder(): Observable<McResult<Unit>> =
        updateViewState(ResetOrderDraft)
            .successConcatMap {
                repository.createOrder(viewState.toCreateOrder())
            }
            .successConcatMap { result: Either<CreateOrderResult, CreateOrderErrors> ->
                when (result) {
                    is Either.Left -> handleSuccess(result.value)
                    is Either.Right -> handleErrors(result.value)
                }
            }

    /**
     * Current value of the subject, passed through requiredField under the label
     * CreateOrderViewState.
     */
    val viewState: CreateOrderViewState
        get() = viewStateSubject.viewState.requiredField("CreateOrderViewState")

    override fun onCleared() {
        viewStateSubject.onCleared()
        super.onCleared()
    }

    fun getViewState(): Observable<McViewStateResult<CreateOrderViewState>> = viewStateSubject.getViewState()

    fun handleQrTable(idTable: String): Observable<McResult<Table>> {
        return repository.getTableName(idTable)
    }

    /**
     * Reloads the state; the subscription is handed to thenDispose rather than returned.
     */
    fun refresh() {
        viewStateSubject.refresh().subscribe().thenDispose()
    }

    /**
     * The value the repository returns is what goes into the state, not the argument.
     */
    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> =
        repository
            .updateCustomerLotteryCode(lotteryCode)
            .successConcatMap { updateViewState(UpdateLotteryCodeState(it)) }

    /**
     * Same order as updateLotteryCode, storing the returned value through SetLabelStateUpdate.
     */
    fun updateName(name: String?): Observable<McResult<Unit>> =
        repository
            .updateCustomerName(name)
            .successConcatMap { updateViewState(SetLabelStateUpdate(it)) }

    fun updateViewState(block: CreateOrderViewState.() -> CreateOrderViewState): Observable<McResult<Unit>> =
        viewStateSubject.update(block)

    // the confirm button asks the fragment to create the order
    fun confirmOrder(): Observable<McResult<Unit>> = updateViewState(ResetCreateOrderStateUpdater)

    // the fragment shows the result, then it is cleared from the state
    fun handleError(error: ErrorResult): Observable<McResult<Unit>> = updateViewState(ResetOrderDraft)

    /**
     * Overloads the private handleSuccess. Like handleError, it applies ResetOrderDraft, which
     * clears both results and creatingOrder.
     */
    fun handleSuccess(success: SuccessResult): Observable<McResult<Unit>> = updateViewState(ResetOrderDraft)

    fun setPhoneNumber(phoneNumber: String) {
        updateViewState(SetTextStateUpdate(phoneNumber)).subscribe().thenDispose()
    }

}
