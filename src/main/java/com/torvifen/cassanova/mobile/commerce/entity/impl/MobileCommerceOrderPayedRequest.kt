/*
 * Immutable request carrying an optional PrepaymentType and transaction id, both defaulting to
 * null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType

data class MobileCommerceOrderPayedRequest(
    val prepaymentType: PrepaymentType? = null,
    val prepaymentTransactionId: String? = null,
)
