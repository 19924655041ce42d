/*
 * Holds sales point ids plus an IsNull flag; both default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccountAndLocalFilter(
    val idSalesPoint: kotlin.collections.List<kotlin.Long>? = null,
    val idSalesPointIsNull: kotlin.Boolean? = null,
)
