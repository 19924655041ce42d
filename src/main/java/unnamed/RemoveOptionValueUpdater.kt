/*
 * Maps a remove-option-value event to a state update by toggling that option value, so the result
 * follows toggleOptionValue rather than a plain removal.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

class RemoveOptionValueUpdater(private val event: ProductDetailOptionValuesAdapter.Event.RemoveOptionValue): (ProductDetailViewState) -> ProductDetailViewState {
    override fun invoke(state: ProductDetailViewState): ProductDetailViewState {
        return state.toggleOptionValue(event.optionValueId)
    }
}
