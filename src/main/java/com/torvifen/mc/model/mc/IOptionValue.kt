/*
 * The read-only shape of an option value: its id, type, description and price.
 */
package com.torvifen.mc.model.mc

interface IOptionValue {
    val optionValueId: String
    val type: McOptionValueType
    val description: String
    val price: OptionPrice
}
