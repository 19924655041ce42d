/*
 * Immutable tax record holding a description, a BigDecimal rate and four identifiers, each
 * nullable and null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

data class Tax(
    val description: String? = null,
    val rate: BigDecimal? = null,
    val externalId: String? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
