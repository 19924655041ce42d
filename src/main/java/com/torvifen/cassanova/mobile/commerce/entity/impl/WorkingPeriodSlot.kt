/*
 * Holds one slot's start time plus order counts, pieces and amounts, each paired with an available
 * counterpart.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * Every property defaults to null, so an instance can carry any subset of values.
 */
data class WorkingPeriodSlot(

    val start: Timestamp? = null,

    val deliveryOrdersCount: Int? = null,

    val piecesOrdered: BigDecimal? = null,

    val ordersAmount: BigDecimal? = null,

    val availableDeliverableOrders: Int? = null,

    val availablePiecesOrderable: BigDecimal? = null,

    val availableOrdersAmount: BigDecimal? = null

)
