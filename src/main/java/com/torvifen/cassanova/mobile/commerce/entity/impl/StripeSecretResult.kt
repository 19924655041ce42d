package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Entity che contiene i dati dell'effettivo pagamento mobile, ovvero il `ClientSecret`
 */
data class StripeSecretResult(
    val id: String? = null,
    val stripeClientSecret: String? = null
)
