/*
 * Holds nullable Long values for amount, date and datetime, each null when omitted.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class BillSorts(
    val amount: Long? = null,
    val date: Long? = null,
    val datetime: Long? = null
)
