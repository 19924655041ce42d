/*
 * Converts an app delivery mode to the entity enum constant with the same name.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.mc.model.mc.McDeliveryMode

fun McDeliveryMode.toModelDeliveryMode(): DeliveryMode = DeliveryMode.valueOf(name)
