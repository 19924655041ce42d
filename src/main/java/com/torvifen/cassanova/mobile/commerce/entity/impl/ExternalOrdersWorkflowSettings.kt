/*
 * Holds the workflow settings of confirmation method and cancellation time threshold.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersWorkflowConfirmationMethod

/**
 * Both values default to null, so an absent setting stays null rather than taking a default.
 */
data class ExternalOrdersWorkflowSettings(
    val confirmationMethod : ExternalOrdersWorkflowConfirmationMethod? = null,
    val cancellationTimeThreshold : Int? = null
)
