/*
 * Holds an optional account id and currency, both defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Account(
    val id: Long? = null,
    val currency: Currency? = null,
)
