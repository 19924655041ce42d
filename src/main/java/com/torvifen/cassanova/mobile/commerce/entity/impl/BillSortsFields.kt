/*
 * Mirrors BillSorts property for property, with a nullable Boolean per property, each null unless
 * set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class BillSortsFields(
    val amount: Boolean? = null,
    val date: Boolean? = null,
    val datetime: Boolean? = null
)
