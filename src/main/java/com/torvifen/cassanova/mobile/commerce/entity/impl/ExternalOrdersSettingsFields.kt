/*
 * Groups one nullable Boolean per scalar setting with nested field objects for delivery, working
 * days, payments, workflow and mobile commerce, so the structure can be filled in section by
 * section.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every property defaults to null, so callers set only what they need with named arguments, and
 * data-class equality compares all twelve properties.
 */
data class ExternalOrdersSettingsFields(
    val idAccount : Boolean? = null,
    val idSalesPoint : Boolean? = null,
    val delivery : ExternalOrdersDeliverySettingsFields? = null,
    val workingDays : ExternalOrdersWorkingDayFields? = null,
    val orderTimeRequired : Boolean? = null,
    val minimumOrderProcessingTime : Boolean? = null,
    val minimumAmountAllowed : Boolean? = null,
    val acceptedPayments : ExternalOrdersPaymentFields? = null,
    val workflowSettings : ExternalOrdersWorkflowSettingsFields? = null,
    val mobileCommerce : ExternalOrdersMobileCommerceSettingsFields? = null,
    val workingTimeSlotSize : Boolean? = null,
    val maximumBillItemQuantityAllowed : Boolean? = null
)
