/*
 * Nullable Boolean flags matching ItemReferencesOrFilter's two properties, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemReferencesOrFilterFields(
    val id: Boolean? = null,
    val idCategory: Boolean? = null
)
