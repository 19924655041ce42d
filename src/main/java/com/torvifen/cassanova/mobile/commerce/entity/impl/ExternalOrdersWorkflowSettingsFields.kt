/*
 * Has the same property names as ExternalOrdersWorkflowSettings, each typed Boolean?.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersWorkflowSettingsFields(
    val confirmationMethod : Boolean? = null,
    val cancellationTimeThreshold : Boolean? = null
)
