/*
 * Mirrors AccountAndLocalFilter's properties with one nullable Boolean per property, each null by
 * default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccountAndLocalFilterFields(
    val idSalesPoint: kotlin.Boolean? = null,
    val idSalesPointIsNull: kotlin.Boolean? = null,
)
