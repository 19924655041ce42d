/*
 * Mirrors FidelityPrize with one nullable Boolean per property, all defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPrizeFields(
    val id: Boolean? = null,
    val name: Boolean? = null,
    val description: Boolean? = null,
    val image: Boolean? = null,
);
