/*
 * Holds nullable idTax, id, idAccount and idSalesPoint values, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Department(
    val idTax: String? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
