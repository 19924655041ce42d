/*
 * Holds one nullable Boolean flag per scalar property, plus nested objects of the same kind for
 * three related collections, so each property can be marked on its own; every entry defaults to
 * null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * As a data class, equals and copy cover all eleven properties, so an unset null is not equal to
 * an explicit false.
 */
data class FidelityPointsProgramFields constructor(
    val id: Boolean? = null,
    val idFidelityAccount: Boolean? = null,
    val name: Boolean? = null,
    val validityStartDate: Boolean? = null,
    val validityEndDate: Boolean? = null,
    val pointsValidityEndDate: Boolean? = null,
    val pointsConversionFactor: Boolean? = null,
    val currencyConversionFactor: Boolean? = null,
    val fidelitySalesPoints: FidelityPointsProgramFidelitySalesPointFields? = null,
    val prizeConfigs: FidelityPrizeConfigFields? = null,
    val fidelityPointsAccounts: FidelityPointsAccountFields? = null
)
