/*
 * Converts an extended product detail into the base item view state by delegating to
 * baseItemViewStateFromProductDetail; as an object it can be passed wherever a plain function of
 * that type is expected.
 */
package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.baseItemViewStateFromProductDetail

object ProductDetailToViewStateMapper : (ProductDetailExtended) -> BaseItemViewState {
    override fun invoke(productDetail: ProductDetailExtended): BaseItemViewState {
        return baseItemViewStateFromProductDetail(
            productDetail
        )
    }
}
