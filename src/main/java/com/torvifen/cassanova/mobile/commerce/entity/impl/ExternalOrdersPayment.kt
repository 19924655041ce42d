/*
 * Carries an optional payment type plus a profile id and a profile object for each of TSPay and
 * Stripe. Every property defaults to null, and no property is checked against another.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType

data class ExternalOrdersPayment(
    val paymentType: ExternalOrdersPaymentType? = null,
    val tsPayProfileId: Long? = null,
    val tsPayProfile: TSPayProfile? = null,
    val stripeProfileId: Long? = null,
    val stripeProfile: StripeProfile? = null,
) {
    /**
     * Nested profiles are rendered through their own toString by string templates, and a null
     * profile appears as null.
     */
    override fun toString(): String = "ExternalOrdersPayment(paymentType=$paymentType, tsPayProfileId=$tsPayProfileId, tsPayProfile=$tsPayProfile, stripeProfileId=$stripeProfileId, stripeProfile=$stripeProfile)"
}
