/*
 * Immutable record pairing module and activation ids, optionally embedding the full Module.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class LicenseActivationModule(
    val idModule: Long? = null,
    val idActivation: Long? = null,
    val module: Module? = null
)
