/*
 * Holds a prize's id, name, description and image; every property defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPrize(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null
);
