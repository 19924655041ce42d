/*
 * An optional selected sales point id plus two lists of sales point ids.
 */
package com.torvifen.mc.model.mc

data class ConfigureSalesPoints(
    val salesPointId: Long?,
    val followSalesPoints: List<Long>,
    val doNotFollowSalesPoints: List<Long>
)
