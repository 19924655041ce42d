/*
 * Carries one item image record; every property is nullable and defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemImage(
    val idItem: String? = null,
    val imageUrl: String? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
