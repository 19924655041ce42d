/*
 * Holds one nullable Boolean for each of the four AppCommunicationFilter property names, each
 * defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationFilterFields(
    val id: Boolean? = null,
    val idFidelitySalesPoint: Boolean? = null,
    val communicationType: Boolean? = null,
    val idAppCustomerDevice: Boolean? = null
)
