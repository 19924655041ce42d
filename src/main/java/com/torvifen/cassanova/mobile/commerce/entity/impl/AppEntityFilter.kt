package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Filter object for app entities
 */
data class AppEntityFilter(
        val idAccount: List<Long>? = null,
        val idSalesPoint: List<Long>? = null,
        val idSalesPointIsNull: Boolean? = null,
        val accountAndLocal: AccountAndLocalFilter? = null
)
