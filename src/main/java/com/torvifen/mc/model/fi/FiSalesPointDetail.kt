/*
 * A sales point's two ids, its name, an optional image url and its address.
 */
package com.torvifen.mc.model.fi

data class FiSalesPointDetail(
    val salesPointId: Long,
    val fidelitySalesPointId: Long,
    val name: String,
    val imageUrl: String?,
    val address: String
)
