/*
 * Mirrors FidelityPrizeConfig property by property, with a nullable Boolean in place of each
 * value.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The nested prize gets its own FidelityPrizeFields rather than a single flag.
 */
data class FidelityPrizeConfigFields(
    val id: Boolean? = null,
    val idFidelityPointsProgram: Boolean? = null,
    val points: Boolean? = null,
    val extraPrice: Boolean? = null,
    val name: Boolean? = null,
    val description: Boolean? = null,
    val fidelityPrize: FidelityPrizeFields? = null,
)
