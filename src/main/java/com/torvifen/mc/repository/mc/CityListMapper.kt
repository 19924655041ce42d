/*
 * Converts stored sales points into city entries for a city list, copying name, image, id and city
 * for each one.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.local.SalesPointDb

object CityListMapper : Function1<List<SalesPointDb>, List<FiAccount.SalesPoint.City>> {
    override fun invoke(salesPointsDb: List<SalesPointDb>): List<FiAccount.SalesPoint.City> =
        salesPointsDb
            .mapNotNull {
                if (it.city.isNotEmpty()) {
                    FiAccount.SalesPoint.City(
                        salesPointName = it.name,
                        imgUrl = it.imageUrl,
                        salesPointId = it.salesPointId,
                        city = it.city
                    )
                } else {
                    // Returning null makes mapNotNull skip this sales point, so the list can be
                    // shorter than the input but keeps its order.
                    null
                }
            }
}
