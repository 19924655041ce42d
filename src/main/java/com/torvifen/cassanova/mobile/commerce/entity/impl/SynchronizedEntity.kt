/*
 * Immutable value pairing a string id with account and sales point ids, all optional.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class SynchronizedEntity(
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
