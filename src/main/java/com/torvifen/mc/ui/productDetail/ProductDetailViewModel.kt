/*
 * Holds the product detail state for one screen. The first getViewState(itemId, cartItemId) call
 * builds a ViewStateSubject that loads item details from McProductsRepository, maps them with
 * ProductDetailToViewStateFunction and merges new states through ProductDetailViewState.combine.
 * The other methods read or change that shared subject, so that call has to come first. Before it,
 * observeViewState and addToCart return an empty stream and updateViewState throws.
 */
package com.torvifen.mc.ui.productDetail

import arrow.core.Either

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.ProductDetailToViewStateFunction

class ProductDetailViewModel @Inject constructor(
	private val repository: McProductsRepository
) : BaseViewModel() {

	private var viewStateSubject: ViewStateSubject<ProductDetailViewState>? = null

	internal fun getObservableViewState(itemId: String, cartItemId: Long?) =
		repository.getItemDetailExtendedObservable(itemId, cartItemId).successMap(ProductDetailToViewStateFunction.instance)

	private fun combine(state: ProductDetailViewState, newState: ProductDetailViewState) =
		ProductDetailViewState.combine(state, newState)

	/**
	 * Once the subject exists, later calls reuse it, so a different itemId or cartItemId passed
	 * afterwards has no effect.
	 */
	fun getViewState(itemId: String, cartItemId: Long?): Observable<McViewStateResult<ProductDetailViewState>> = (viewStateSubject ?: ViewStateSubject<ProductDetailViewState>(
		{ getObservableViewState(itemId, cartItemId) },
		{ state, newState -> combine(state, newState) }
	).also { viewStateSubject = it })
		.getViewState()

	fun getViewState(): ProductDetailViewState? = viewStateSubject?.viewState

	fun observeViewState(): Observable<McViewStateResult<ProductDetailViewState>> =
		viewStateSubject?.getViewState() ?: Observable.empty()

	/**
	 * Works on the current state snapshot. If canAddToCart gives anything but CAN_ADD, that check
	 * is emitted as Left. Otherwise the state is turned into an upsert request: a null request is
	 * emitted as Left(NO_SKU), and a real one is sent to the repository with its result wrapped in
	 * Right.
	 */
	fun addToCart(): Observable<McResult<Either<ProductDetailViewState.Check, Nullable<CartItemQuantityCheck>>>> = getViewState()?.let { viewState ->
		successConcatMap(
			fromCallableResult {
				viewState.canAddToCart()
			}
		) { check ->

			if (check != ProductDetailViewState.Check.CAN_ADD) {
				justResult(Either.Left(check))
			} else {
				viewState
					.toUpsertCartItem()
					?.let {
						repository.upsertCartItem(it).successMap { result -> Either.Right(result) }
					} ?: justResult(Either.Left(ProductDetailViewState.Check.NO_SKU))
			}

		}
	} ?: Observable.empty()

	fun updateViewState(block: ProductDetailViewState.() -> ProductDetailViewState): Observable<McResult<Unit>> =
		(viewStateSubject ?: throw UninitializedPropertyAccessException("viewStateSubject")).update(block)

}
