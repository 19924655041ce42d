/*
 * A points program has an id and a name, and its amount, start date and end date may each be null.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

data class PointsProgram(
    val id: Long,
    val name: String,
    val amount: BigDecimal?,
    val startDate: DateTime?,
    val endDate: DateTime?
)
