/*
 * Mirrors AppEntityFilter with a nullable Boolean per property, nesting
 * AccountAndLocalFilterFields for accountAndLocal; every value defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppEntityFilterFields(
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val idSalesPointIsNull: Boolean? = null,
    val accountAndLocal: AccountAndLocalFilterFields? = null
)
