/*
 * Holds the screen state for choosing which sales point to buy from and which ones send
 * notifications. It is built from an FiSalesPoints model, changed only by returning copies through
 * buyFrom and notifiedFrom, and turned into a ConfigureSalesPoints request. The anyNotifiedFrom
 * flag records whether notification choices were set explicitly and is left out of equality.
 */
package com.torvifen.fidelity.ui.salesPoints

import com.torvifen.fidelity.R
import com.torvifen.mc.common.metersToDistanceString
import com.torvifen.mc.model.fi.FiSalesPoints
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal

/**
 * The anyNotifiedFrom default is worked out from the list passed to the primary constructor, so it
 * starts true when any entry already notifies.
 */
data class SalesPointsViewState(
    val cartSize: BigDecimal,
    val salesPoints: List<SalesPoint>,
    val anyNotifiedFrom: Boolean = salesPoints.any { it.notifiedFrom },
) {

    constructor(salesPoints: FiSalesPoints) : this(
        cartSize = salesPoints.cartSize,
        salesPoints = salesPoints.salesPoints.map {
            // A null distance stays null, and a present one is turned from meters into display
            // text.
            SalesPoint(
                salesPointId = it.salesPointId,
                fidelitySalesPointId = it.fidelitySalesPointId,
                mobileCommerceEnabled = it.mobileCommerceEnabled,
                distance = it.distance?.metersToDistanceString(),
                name = it.name,
                address = it.address,
                imageUrl = it.imageUrl,
                buyFrom = it.buyFrom,
                notifiedFrom = it.notifiedFrom
            )
        }
    )

    data class SalesPoint(
        val salesPointId: Long,

        val fidelitySalesPointId: Long,

        val mobileCommerceEnabled: Boolean,

        val distance: String?,

        val name: String,

        val address: String,

        val imageUrl: String?,

        val buyFrom: Boolean,

        val notifiedFrom: Boolean,
    )

    val showSelectedSalesPoint: Boolean = true

    // This is recomputed on every copy because copy goes through the primary constructor, and it
    // shows "-" when no entry is marked buyFrom.
    val selectedSalesPoint: String = getString(
        R.string.sales_point_selected,
        salesPoints.firstOrNull { it.buyFrom }?.name ?: "-"
    )

    fun buyFrom(
        salesPointId: Long
    ): SalesPointsViewState = copy(
        salesPoints = salesPoints.map {
            // Only the matching id keeps buyFrom, so an unknown id clears it everywhere. While
            // anyNotifiedFrom is false, notifications follow the purchase choice: with ids 1 and
            // 2, buyFrom(2) gives notifiedFrom false and true.
            it.copy(
                buyFrom = it.salesPointId == salesPointId,
                notifiedFrom = if (!anyNotifiedFrom)
                    it.salesPointId == salesPointId
                else it.notifiedFrom
            )
        }
    )

    fun notifiedFrom(
        salesPointId: Long,
        notify: Boolean
    ): SalesPointsViewState = copy(
        salesPoints = salesPoints.map {
            // Setting anyNotifiedFrom to true stops later buyFrom calls from overwriting this
            // choice.
            if (it.salesPointId == salesPointId)
                it.copy(
                    notifiedFrom = notify
                ) else it
        },
        anyNotifiedFrom = true
    )

    fun toConfigureSalesPoints(): ConfigureSalesPoints {
        val fidelitySalesPointIds = salesPoints.filter { it.notifiedFrom }.map {
            it.fidelitySalesPointId
        }
        val doNotFollow = salesPoints.filterNot { it.notifiedFrom }.map {
            it.fidelitySalesPointId
        }
        // When nothing is followed, the first sales point is followed and all the others are not
        return ConfigureSalesPoints(
            salesPointId = salesPoints.firstOrNull { it.buyFrom }?.salesPointId,
            followSalesPoints = if (fidelitySalesPointIds.isNotEmpty()) fidelitySalesPointIds
            else salesPoints.filterIndexed { index, _ -> index == 0 }.map {
                it.fidelitySalesPointId
            },
            doNotFollowSalesPoints = if (fidelitySalesPointIds.isEmpty()) salesPoints.filterIndexed { index, _ -> index != 0 }
                .map {
                    it.fidelitySalesPointId
                } else doNotFollow
        )
    }

    // anyNotifiedFrom is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SalesPointsViewState

        if (other.cartSize != cartSize) return false
        if (other.salesPoints != salesPoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        // This uses the same two fields as equals, so states that are equal also share a hash.
        result = 31 * result + cartSize.hashCode()
        result = 31 * result + salesPoints.hashCode()
        return result
    }
}
