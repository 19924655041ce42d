package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Fields Container for type `StripeEphemeralkeyResult`
 */
public data class StripeEphemeralkeyResultFields(
    val id: Boolean? = null,
)
