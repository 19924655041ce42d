package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.compositionItemViewStateFrom

object CompositionStateMapper : (ProductDetailExtended) -> Any {
    override fun invoke(it: ProductDetailExtended): Any {
        return it.compositionItemViewStateFrom()
    }
}
