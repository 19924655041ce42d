/*
 * Holds one option value with its OptionValueType and position, tied to its option by idOption
 * and, optionally, by an embedded Option.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.OptionValueType

data class OptionValue(
    val idOption: String? = null,
    val valueType: OptionValueType? = null,
    val value: String? = null,
    val position: Int? = null,
    val externalId: String? = null,
    val option: Option? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
