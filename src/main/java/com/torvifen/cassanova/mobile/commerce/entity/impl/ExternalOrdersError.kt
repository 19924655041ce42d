/*
 * Describes one external-order error with an optional code, SKU identifier and list of row
 * numbers.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersErrorCode

data class ExternalOrdersError(val code: ExternalOrdersErrorCode? = null, val idSku: String? = null, val rowNumbers: List<Int>? = null)
