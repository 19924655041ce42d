/*
 * Pairs a product detail with sales point details into one ProductDetailExtended, serving as a
 * two-argument combining function.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.item.ProductDetail

/**
 * Combines [ProductDetail] and [McSalesPointDetails] into a [ProductDetailExtended] model.
 */
internal object ProductDetailExtendedCombiner : (ProductDetail, McSalesPointDetails) -> ProductDetailExtended {
    /**
     * cartItem is always left null here, and only the product and sales point fields are filled
     * from the arguments.
     */
    override fun invoke(productDetail: ProductDetail, salesPointDetails: McSalesPointDetails): ProductDetailExtended =
            ProductDetailExtended(
                    productDetail = productDetail,
                    cartItem = null,
                    salesPointDetails = salesPointDetails
            )
}
