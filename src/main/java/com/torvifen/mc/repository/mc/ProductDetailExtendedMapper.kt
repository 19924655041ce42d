/*
 * Joins a product detail, an optional cart item and sales point details into one
 * ProductDetailExtended, acting as the combiner for the three streams in
 * getItemDetailExtendedObservable.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.ProductDetailExtended
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ProductDetail

object ProductDetailExtendedMapper :
    Function3<ProductDetail, Nullable<CartItem>, McSalesPointDetails, ProductDetailExtended> {
    /**
     * An empty Nullable becomes a null cartItem field.
     */
    override fun invoke(details: ProductDetail, cartItem: Nullable<CartItem>, salesPointDetail: McSalesPointDetails) =
        ProductDetailExtended(
            productDetail = details,
            cartItem = cartItem.value,
            salesPointDetails = salesPointDetail
        )
}
