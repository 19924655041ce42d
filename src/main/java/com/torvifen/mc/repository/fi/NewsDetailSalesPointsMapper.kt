/*
 * Returns a copy of the news detail whose valid sales-point details are rebuilt from the stored
 * sales points given to it.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.fi.FiSalesPointDetail
import com.torvifen.mc.model.local.SalesPointDb
import com.torvifen.mc.model.mc.NewsDetail

class NewsDetailSalesPointsMapper (val detail: NewsDetail) : (List<SalesPointDb>) -> NewsDetail {
    override fun invoke(sp: List<SalesPointDb>): NewsDetail {
        // Keeps points whose fidelity id is in validIdSalesPoints, in input order; a listed id
        // with no stored point simply produces nothing.
        return detail.copy(validSalesPointDetails = sp.filter {
            detail.validIdSalesPoints.contains(it.fidelitySalesPointId)
        }.map {
            FiSalesPointDetail(
                    salesPointId = it.salesPointId,
                    fidelitySalesPointId = it.fidelitySalesPointId,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    address = it.address
            )
        })
    }
}
