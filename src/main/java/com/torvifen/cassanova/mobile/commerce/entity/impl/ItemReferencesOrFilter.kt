/*
 * Two nullable string lists, id and idCategory, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemReferencesOrFilter(
    val id: List<String>? = null,
    val idCategory: List<String>? = null
)
