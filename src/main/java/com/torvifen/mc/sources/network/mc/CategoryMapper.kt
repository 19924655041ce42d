/*
 * Converts an entity-layer Category into the app model Category, returning null when id or
 * description is null; imageUrl is passed through unchanged, null included.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.mc.Category
import com.torvifen.cassanova.mobile.commerce.entity.impl.Category as CategoryImpl

object CategoryMapper : (CategoryImpl) -> Category? {
    override fun invoke(category: CategoryImpl): Category? {
        val id = category.id ?: return null
        val description = category.description ?: return null
        return Category(
            id = id,
            imageUrl = category.imageUrl,
            description = description
        )
    }
}
