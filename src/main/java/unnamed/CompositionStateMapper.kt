/*
 * A stateless singleton function object that turns a product detail into composition view state by
 * delegating to compositionItemViewStateFrom.
 */
package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.compositionItemViewStateFrom

object CompositionStateMapper : (ProductDetailExtended) -> CompositionViewState {
    override fun invoke(it: ProductDetailExtended): CompositionViewState {
        return compositionItemViewStateFrom(it)
    }
}
