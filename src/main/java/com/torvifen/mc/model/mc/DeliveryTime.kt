/*
 * A start-to-end slot with an availability flag and optional available order and piece amounts.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

data class DeliveryTime(
    val startTime: DateTime,
    val endTime: DateTime,
    val isAvailable: Boolean,
    val availableOrdersAmount: BigDecimal?,
    val availablePiecesOrderable: BigDecimal?
)
