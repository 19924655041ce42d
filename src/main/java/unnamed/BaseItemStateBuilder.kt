/*
 * Adapts baseItemViewStateFromProductDetail into a two-argument function object that turns a
 * product detail and a composition state into a BaseItemViewState.
 */
package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.baseItemViewStateFromProductDetail
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState

class BaseItemStateBuilder(private val productId: String, private val compositionKey: String?) :
    (
    ProductDetailExtended,
    CompositionViewState,
) -> BaseItemViewState {
    override fun invoke(
        productDetail: ProductDetailExtended,
        compositionViewState: CompositionViewState
    ): BaseItemViewState {
        // productId and compositionKey are fixed at construction and passed on every call; a null
        // compositionKey is forwarded unchanged.
        return baseItemViewStateFromProductDetail(productDetail, compositionViewState, productId, compositionKey)
    }
}
