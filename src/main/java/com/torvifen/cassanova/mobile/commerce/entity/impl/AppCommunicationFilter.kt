/*
 * Holds lists of ids and type strings and one device id, each nullable and defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationFilter(
    val id: List<Long>? = null,
    val idFidelitySalesPoint: List<Long>? = null,
    val communicationType: List<String>? = null,
    val idAppCustomerDevice: Long? = null
)
