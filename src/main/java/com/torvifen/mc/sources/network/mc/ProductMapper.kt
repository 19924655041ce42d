/*
 * Turns an item into a product summary after keeping only prices for the given sales point on the
 * item and its SKUs. It yields null for items without an id.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.mapping.filterPriceBySalesPointAndSalesMode
import com.torvifen.mc.model.mapping.getItemPrice
import com.torvifen.mc.model.mc.Product

internal class ProductMapper(
    private val salesPointId: Long,
) : Function1<Item, Product?> {

    override fun invoke(item: Item): Product? {
        return item.copy(
            prices = item.prices?.filterPriceBySalesPointAndSalesMode(salesPointId),
            sku = item.sku?.map { it.copy(prices = it.prices?.filterPriceBySalesPointAndSalesMode(salesPointId)) }
        ).let {
            // This return exits invoke itself, not only the let block.
            val id = it.id ?: return null
            val description = it.description.orEmpty()
            // Only the first image URL is used, so no images gives a null imageUrl. A missing
            // description or price becomes an empty string.
            val image = it.itemImages?.map { image -> image.imageUrl }?.firstOrNull()
            Product(
                id = id,
                description = description,
                imageUrl = image,
                // the price string is computed from the filtered prices
                price = it.prices?.getItemPrice()?.toPriceString().orEmpty()
            )
        }
    }
}
