/*
 * Mirrors AppPromo's property names, giving each a nullable Boolean that defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppPromoFields(
    val id: Boolean? = null,
    val validityStartDate: Boolean? = null,
    val validityEndDate: Boolean? = null,
)
