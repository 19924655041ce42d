/*
 * Mirrors each WorkingPeriodSlot property with a nullable Boolean of the same name.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Each flag has three states, null, true or false, and starts as null.
 */
data class WorkingPeriodSlotFields(

    val start: Boolean? = null,

    val deliveryOrdersCount: Boolean? = null,

    val piecesOrdered: Boolean? = null,

    val ordersAmount: Boolean? = null,

    val availableDeliverableOrders: Boolean? = null,

    val availablePiecesOrderable: Boolean? = null,

    val availableOrdersAmount: Boolean? = null

)
