package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * option value type
 */
enum class OptionValueType
{
//    #### Enumeration `OptionValueType`
//
//    An option value may be P (Positive) or N (Negative) or Neutral (keyboard)

    POSITIVE,

    NEGATIVE,

    NEUTRAL
}
