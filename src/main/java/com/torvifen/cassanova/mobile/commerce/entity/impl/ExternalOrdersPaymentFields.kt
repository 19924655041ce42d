/*
 * Mirrors the property names of ExternalOrdersPayment, with a nullable Boolean for each scalar
 * property and a nested Fields object for each profile. All properties default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersPaymentFields(
    val paymentType: Boolean? = null,
    val tsPayProfileId: Boolean? = null,
    val tsPayProfile: TSPayProfileFields? = null,
    val stripeProfileId: Boolean? = null,
    val stripeProfile: StripeProfileFields? = null,
) {
    /**
     * A null nested Fields object prints as null; otherwise its own toString is inserted in place.
     */
    override fun toString(): String = "ExternalOrdersPaymentFields(paymentType=$paymentType, tsPayProfileId=$tsPayProfileId, tsPayProfile=$tsPayProfile, stripeProfileId=$stripeProfileId, stripeProfile=$stripeProfile)"
}
