package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.itemDetail.baseItem.state.baseItemViewStateFromProductDetail

object ProductDetailToViewStateMapper : (ProductDetailExtended) -> Any? {
    override fun invoke(productDetail: ProductDetailExtended): Any? {
        return baseItemViewStateFromProductDetail(
            productDetail
        )
    }
}
