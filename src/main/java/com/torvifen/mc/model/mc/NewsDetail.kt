/*
 * Full news detail: optional start and end dates, an optional discount QR code, and the valid
 * sales points as both ids and details.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.model.fi.FiSalesPointDetail
import org.joda.time.DateTime

data class NewsDetail(
    val id: Long,
    val title: String,
    val text: String,
    val image: String?,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val discountCode: DiscountQrCode?,
    val validIdSalesPoints: List<Long>,
    val validSalesPointDetails: List<FiSalesPointDetail>
)
