/*
 * Holds one option value and returns a function that applies toggleOptionValue with it to a
 * ProductDetailViewState, giving the new state.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState

class ToggleOptionLambda(private val optionValue: String) : (ProductDetailViewState) -> ProductDetailViewState {

    override fun invoke(viewState: ProductDetailViewState) = viewState.toggleOptionValue(optionValue)
}
