/*
 * Mirrors Account, swapping id for a Boolean and currency for CurrencyFields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccountFields(
    val id: kotlin.Boolean? = null,
    val currency: com.torvifen.cassanova.mobile.commerce.entity.impl.CurrencyFields? = null,
)
