/*
 * Mirrors FidelityPointsProgramFidelitySalesPoint property by property, with a Boolean per id and
 * a nested fields object; all default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsProgramFidelitySalesPointFields(
    val id: Boolean? = null,
    val idFidelityPointsProgram: Boolean? = null,
    val idFidelitySalesPoint: Boolean? = null,
    val fidelitySalesPoint: FidelitySalesPointFields? = null
)
