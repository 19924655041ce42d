/*
 * Models the news filter as a list of sales points, each with a selection flag. fromSalesPoints
 * maps repository details into entries that all start selected. allSelected is computed once when
 * the object is built, so copies with a changed list get a new value, and an empty list gives
 * true.
 */
package com.torvifen.fidelity.ui.news

import com.torvifen.mc.model.fi.FiSalesPointDetail

data class NewsFilterViewState(
    val filter: List<SalesPoint>
) {
    val allSelected: Boolean = filter.all { it.selected }

    data class SalesPoint(
        val salesPointId: Long,
        val fidelitySalesPointId: Long,
        val selected: Boolean,
        val name: String,
        val image: String?,
        val address: String
    )

    companion object {

        fun fromSalesPoints(salesPoints: List<FiSalesPointDetail>): NewsFilterViewState = NewsFilterViewState(
            salesPoints.map {
                NewsFilterViewState.SalesPoint(
                    salesPointId = it.salesPointId,
                    fidelitySalesPointId = it.fidelitySalesPointId,
                    selected = true,
                    name = it.name,
                    image = it.imageUrl,
                    address = it.address
                )
            }
        )
    }
}
