/*
 * Converts stored sales points to FiSalesPointDetail one to one in the same order, copying both
 * ids, the name, the image URL and the address.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.fi.FiSalesPointDetail
import com.torvifen.mc.model.local.SalesPointDb

object SalesPointDetailMapper : (List<SalesPointDb>) -> List<FiSalesPointDetail> {
    override fun invoke(salesPointsDb: List<SalesPointDb>): List<FiSalesPointDetail> {
        return salesPointsDb.map {
            FiSalesPointDetail(it.salesPointId, it.fidelitySalesPointId ,it.name, it.imageUrl, it.address)
        }
    }
}
