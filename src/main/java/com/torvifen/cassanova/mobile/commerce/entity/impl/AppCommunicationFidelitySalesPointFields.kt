/*
 * Holds nullable Boolean flags and a nested FidelitySalesPointFields, all defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationFidelitySalesPointFields(
    val idAppCommunication: Boolean? = null,
    val idFidelitySalesPoint: Boolean? = null,
    val fidelitySalesPoint: FidelitySalesPointFields? = null
)
