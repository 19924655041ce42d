/*
 * Mirrors AccessToken, with a nullable Boolean per plain property and nested
 * FidelityCustomerFields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccessTokenFields (
    val token: Boolean? = null,
    val idFidelityCustomer: Boolean? = null,
    val fidelityCustomer: FidelityCustomerFields? = null
)
