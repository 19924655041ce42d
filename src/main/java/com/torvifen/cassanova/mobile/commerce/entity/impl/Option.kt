/*
 * Holds an option with its description, external id, list of values, and owning account and sales
 * point.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Option(
        val description: String? = null,
        val externalId: String? = null,
        val optionValues: List<OptionValue>? = null,
        val id: String? = null,
        val idAccount: Long? = null,
        val idSalesPoint: Long? = null
)
