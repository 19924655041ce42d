/*
 * Converts an entity option value type to the app's enum one to one; the when is exhaustive, so a
 * new entity constant must be mapped here before this compiles.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.OptionValueType
import com.torvifen.mc.model.mc.McOptionValueType

fun OptionValueType.toMcOptionValueType(): McOptionValueType = when (this) {
    OptionValueType.POSITIVE -> McOptionValueType.POSITIVE
    OptionValueType.NEGATIVE -> McOptionValueType.NEGATIVE
    OptionValueType.NEUTRAL -> McOptionValueType.NEUTRAL
}
