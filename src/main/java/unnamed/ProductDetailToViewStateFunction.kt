/*
 * Maps an extended product detail to its screen view state through
 * ProductDetailViewState.fromProductDetail, as one shared function object because the constructor
 * is private.
 */
package unnamed

import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

internal class ProductDetailToViewStateFunction private constructor() : Function1<ProductDetailExtended, ProductDetailViewState> {
    override fun invoke(productDetailExtended: ProductDetailExtended) =
        ProductDetailViewState.fromProductDetail(productDetailExtended)

    companion object {
        val instance = ProductDetailToViewStateFunction()
    }
}
