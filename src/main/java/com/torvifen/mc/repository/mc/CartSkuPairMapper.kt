/*
 * Pairs a mobile-commerce id with cart SKU ids as one value.
 */
package com.torvifen.mc.repository.mc

object CartSkuPairMapper : (Long, List<String>) -> Pair<Long, List<String>> {

    override fun invoke(mobileCommerceId: Long, skuIds: List<String>) = mobileCommerceId to skuIds

}
