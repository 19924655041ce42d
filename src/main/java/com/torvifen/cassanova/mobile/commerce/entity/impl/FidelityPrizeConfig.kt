/*
 * Pairs a nested FidelityPrize with a program id, a points amount and an extra price.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Every property defaults to null, so partial instances are allowed.
 */
data class FidelityPrizeConfig(
    val id: Long? = null,
    val idFidelityPointsProgram: Long? = null,
    val points: BigDecimal? = null,
    val extraPrice: BigDecimal? = null,
    val name: String? = null,
    val description: String? = null,
    val fidelityPrize: FidelityPrize? = null,
);
