/*
 * Nullable Boolean per license property, with activations nesting their own
 * LicenseActivationFields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class LicenseFields(
    val id: Boolean? = null,
    val active: Boolean? = null,
    val licenseActivations: LicenseActivationFields? = null
)
