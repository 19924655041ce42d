/*
 * Mirrors LicenseActivationModule with a nullable Boolean per property, nesting ModuleFields for
 * module.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class LicenseActivationModuleFields(
    val idModule: Boolean? = null,
    val idActivation: Boolean? = null,
    val module: ModuleFields? = null
)
