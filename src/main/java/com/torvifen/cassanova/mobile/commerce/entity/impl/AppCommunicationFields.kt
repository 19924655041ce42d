/*
 * Holds five nullable Boolean flags and two nested flag objects; every property defaults to null,
 * so callers name only those they set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationFields(
    val id: Boolean? = null,
    val communicationType: Boolean? = null,
    val title: Boolean? = null,
    val text: Boolean? = null,
    val image: Boolean? = null,
    val fidelitySalesPoints: AppCommunicationFidelitySalesPointFields? = null,
    val appPromo: AppPromoFields? = null
)
