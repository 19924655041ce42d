/*
 * Nullable Boolean per LicenseActivation property, except licenseActivationModules, which nests a
 * LicenseActivationModuleFields value.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class LicenseActivationFields(
    val id: Boolean? = null,
    val validityStartDate: Boolean? = null,
    val validityEndDate: Boolean? = null,
    val licenseActivationModules: LicenseActivationModuleFields? = null
)
