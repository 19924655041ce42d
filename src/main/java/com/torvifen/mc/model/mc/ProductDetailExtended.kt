/*
 * A product detail paired with an optional cart item and the sales point's details.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ProductDetail

data class ProductDetailExtended(
    val productDetail: ProductDetail,
    val cartItem: CartItem?,
    val salesPointDetails: McSalesPointDetails
)
