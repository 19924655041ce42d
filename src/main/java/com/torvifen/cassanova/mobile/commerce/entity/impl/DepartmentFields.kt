/*
 * Mirrors Department's properties as nullable Boolean flags, plus a name flag Department lacks.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class DepartmentFields(
    val idTax: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val name: Boolean? = null
)
