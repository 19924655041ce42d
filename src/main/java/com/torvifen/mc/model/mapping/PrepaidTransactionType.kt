/*
 * Converts a fidelity prepaid transaction type to the app's enum by constant name; valueOf throws
 * when the app enum lacks that name.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.FidelityPrepaidTransactionType
import com.torvifen.mc.model.mc.PrepaidTransactionType

fun FidelityPrepaidTransactionType.toMcPrepaidTransactionType(): PrepaidTransactionType = PrepaidTransactionType.valueOf(name)
