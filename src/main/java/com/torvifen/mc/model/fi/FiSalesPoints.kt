/*
 * Pairs a cart size with a list of sales points for display, each built from a stored SalesPointDb
 * row, the user's optional location and a mobile-commerce flag.
 */
package com.torvifen.mc.model.fi

import android.location.Location
import com.torvifen.mc.model.local.SalesPointDb
import com.torvifen.mc.model.mc.LicenseType
import java.math.BigDecimal

class FiSalesPoints (
    val cartSize: BigDecimal,
    val salesPoints: List<SalesPoint>
) {
    data class SalesPoint(
        val salesPointId: Long,
        val fidelitySalesPointId: Long,
        val mobileCommerceEnabled: Boolean,
        val distance: Float?,
        val name: String,
        val address: String,
        val imageUrl: String?,
        val buyFrom: Boolean,
        val notifiedFrom: Boolean
    ) {
        constructor(
            salesPointDb: SalesPointDb,
            userLocation: Location?,
            isMobileCommerce: Boolean
        ) : this(
            salesPointId = salesPointDb.salesPointId,
            fidelitySalesPointId = salesPointDb.fidelitySalesPointId,
            mobileCommerceEnabled = isMobileCommerce && salesPointDb.licenseType == LicenseType.MOBILE_COMMERCE,
            distance = salesPointDb.location?.let { spLocation -> userLocation?.distanceTo(spLocation) },
            name = salesPointDb.name,
            address = salesPointDb.address,
            imageUrl = salesPointDb.imageUrl,
            buyFrom = salesPointDb.buyFrom,
            notifiedFrom = salesPointDb.notifiedFrom
        )
    }
}
