/*
 * Links a redeem status to the prize configuration it concerns; id, status and configuration all
 * default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.FidelityPrizeRedeemStatus

data class FidelityPrizeRedeem(
    val id: Long? = null,
    val status: FidelityPrizeRedeemStatus? = null,
    val fidelityPrizeConfig: FidelityPrizeConfig? = null,
)
