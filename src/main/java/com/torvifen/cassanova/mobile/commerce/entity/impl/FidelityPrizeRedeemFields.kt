/*
 * Groups optional Boolean flags for a redeem's id and status with a nested config-fields object;
 * each defaults to null, so an unset flag differs from false.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPrizeRedeemFields(
    val id: Boolean? = null,
    val status: Boolean? = null,
    val fidelityPrizeConfig: FidelityPrizeConfigFields? = null
)
