/*
 * Mirrors SkuFilter property by property, with a Boolean? flag for each scalar entry.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * accountAndLocal nests AccountAndLocalFilterFields, matching its AccountAndLocalFilter type in
 * SkuFilter.
 */
data class SkuFilterFields(
    val id: Boolean? = null,
    val notId: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val idSalesPointIsNull: Boolean? = null,
    val accountAndLocal: AccountAndLocalFilterFields? = null
)
