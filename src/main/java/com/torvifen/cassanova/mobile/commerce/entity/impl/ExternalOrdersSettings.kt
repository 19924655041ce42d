/*
 * Holds one account's and sales point's external-order settings, with every property nullable and
 * defaulting to null so that any subset can be given.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Generated equality covers all twelve properties, and BigDecimal equality also compares scale, so
 * amounts of 10.0 and 10.00 make instances unequal.
 */
data class ExternalOrdersSettings (
	val idAccount : Long? = null,
	val idSalesPoint : Long? = null,
	val delivery: ExternalOrdersDeliverySettings? = null,
	val workingDays: List<ExternalOrdersWorkingDay>? = null,
	val orderTimeRequired: Boolean? = null,
	val minimumOrderProcessingTime: Int? = null,
	val minimumAmountAllowed: BigDecimal? = null,
	val acceptedPayments : List<ExternalOrdersPayment>? = null,
	val workflowSettings: ExternalOrdersWorkflowSettings? = null,
	val mobileCommerce: ExternalOrdersMobileCommerceSettings? = null,
	val workingTimeSlotSize: Int? = null,
	val maximumBillItemQuantityAllowed: Int? = null
)
