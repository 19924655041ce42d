/*
 * View model for a standard item's detail screen, built on BaseItemViewModel.
 * initializeViewStateSubject builds the view-state subject from the repository's extended item
 * detail stream. Successful results are mapped to view state, and combineBaseItemViewState
 * combines the states. onBaseItemConfirmed turns a confirmed view state into a cart item and
 * upserts it through the same repository.
 */
package com.torvifen.mc.ui.itemDetail.standardItem

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemParams
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.combineBaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.toUpsertStandardCartItem
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ProductDetailToViewStateMapper

class StandardItemViewModel @Inject constructor(
    private val repo: McProductsRepository,
) : BaseItemViewModel() {

    override fun initializeViewStateSubject(params: BaseItemParams) {
        // Params of any other kind leave viewStateSubject unchanged.
        if (params !is BaseItemParams.Standard) return
        viewStateSubject = (
            ViewStateSubject(
                { repo.getItemDetailExtendedObservable(params.itemId, params.cartItemId).successMap(ProductDetailToViewStateMapper) },
                ::combineBaseItemViewState
            )
        )
    }

    override fun onBaseItemConfirmed(viewState: BaseItemViewState): Observable<McResult<CartItemQuantityCheck>> {
        // If the view state cannot form a cart item, this returns an exception result with the
        // message "Invalid cart item" and the repository is not called.
        val cartItem = viewState.toUpsertStandardCartItem() ?: return Throwable(message = "Invalid cart item").justExceptionResult<CartItemQuantityCheck>()
        return repo.upsertCartItemNotNullable(cartItem)
    }
}
