/*
 * Order filter data with every property defaulting to null; ids, sales points and statuses are
 * lists, and both datetimes use Datetime.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime

data class MobileCommerceOrderFilter(
    val id: List<String>? = null,
    val idSalesPoint: List<Long>? = null,
    val status: List<String>? = null,
    val datetimeFrom: Datetime? = null,
    val datetimeTo: Datetime? = null
)
