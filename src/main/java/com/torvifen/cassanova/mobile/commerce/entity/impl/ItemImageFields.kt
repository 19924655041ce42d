/*
 * Mirrors every ItemImage property as a nullable Boolean, and adds position and
 * mobileCommerceThumbnail, which ItemImage lacks.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemImageFields(
    val idItem: Boolean? = null,
    val imageUrl: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val position: Boolean? = null,
    val mobileCommerceThumbnail: Boolean? = null
)
