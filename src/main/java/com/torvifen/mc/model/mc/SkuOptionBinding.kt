/*
 * Pairs an option id with an option value id.
 */
package com.torvifen.mc.model.mc

data class SkuOptionBinding(val optionId: String, val optionValueId: String)
