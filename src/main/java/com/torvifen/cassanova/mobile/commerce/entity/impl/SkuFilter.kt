/*
 * Every property is nullable with a null default, so any named argument left out stays null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * id and notId take String lists, while idAccount and idSalesPoint take Long lists.
 */
data class SkuFilter(
    val id: List<String>? = null,
    val notId: List<String>? = null,
    val idAccount: List<Long>? = null,
    val idSalesPoint: List<Long>? = null,
    val idSalesPointIsNull: Boolean? = null,
    val accountAndLocal: AccountAndLocalFilter? = null
)
