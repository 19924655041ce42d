/*
 * Holds one nullable Boolean for each StripeSecretResult property, both defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class StripeSecretResultFields(
    val id: Boolean? = null,
    val stripeClientSecret: Boolean? = null
)
