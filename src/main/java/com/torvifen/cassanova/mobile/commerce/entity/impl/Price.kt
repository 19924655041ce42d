/*
 * Holds one price record as an immutable data class whose ten nullable properties all default to
 * null, so callers can supply any subset.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

data class Price(
    val idItem: String? = null,
    val idSku: String? = null,
    val idOptionValueBinding: String? = null,
    val idSalesMode: String? = null,
    val idCourseChoice: String? = null,
    val price: BigDecimal? = null,
    val percentagePrice: BigDecimal? = null,

    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
