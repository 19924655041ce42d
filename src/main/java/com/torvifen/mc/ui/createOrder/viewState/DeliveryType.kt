/*
 * One delivery mode option on the order form, with its label and whether it is selected and
 * offered.
 */
package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.model.mc.McDeliveryMode

data class DeliveryType(
    val type: McDeliveryMode,
    val displayType: String,
    val selected: Boolean,
    val available: Boolean
)
