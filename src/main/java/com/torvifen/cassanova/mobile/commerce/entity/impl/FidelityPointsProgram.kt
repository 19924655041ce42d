/*
 * Describes a fidelity points program: its validity dates, conversion factors, and the sales
 * points, prize configurations and points accounts attached to it.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * All eleven properties are nullable and default to null, so partial instances are allowed;
 * data-class equality compares every one, and BigDecimal equality counts scale, so 1.0 and 1.00
 * differ.
 */
data class FidelityPointsProgram(
    val id: Long? = null,
    val idFidelityAccount: Long? = null,
    val name: String? = null,
    val validityStartDate: Timestamp? = null,
    val validityEndDate: Timestamp? = null,
    val pointsValidityEndDate: Timestamp? = null,
    val pointsConversionFactor: BigDecimal? = null,
    val currencyConversionFactor: BigDecimal? = null,
    val fidelitySalesPoints: List<FidelityPointsProgramFidelitySalesPoint>? = null,
    val prizeConfigs: List<FidelityPrizeConfig>? = null,
    val fidelityPointsAccounts: List<FidelityPointsAccount>? = null)
