/*
 * Holds one nullable Boolean for each SynchronizedEntity property, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class SynchronizedEntityFields(
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null
)
