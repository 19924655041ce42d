/*
 * Wraps a single optional id string, null unless given at construction.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

public data class StripeEphemeralkeyResult(
    val id: String? = null,
)
