/*
 * Holds two nullable Boolean flags, prepayment type and transaction id, both defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class MobileCommerceOrderPayedRequestFields(
    val prepaymentType: Boolean? = null,
    val prepaymentTransactionId: Boolean? = null
)
