/*
 * Holds the display data for one news item, built from a NewsDetail by copying its fields and
 * mapping each valid sales point detail to a nested SalesPoint. It also decides whether the
 * discount QR code should be shown at the moment of the call.
 */
package com.torvifen.fidelity.ui.news.detail

import com.torvifen.mc.model.mc.DiscountQrCode
import com.torvifen.mc.model.mc.NewsDetail
import org.joda.time.DateTime

class NewsDetailViewState(
    val title: String,
    val text: String,
    val image: String?,
    val validFrom: DateTime?,
    val validTo: DateTime?,
    val discountQrModel: DiscountQrCode?,
    val salesPoints: List<SalesPoint>
) {
    class SalesPoint(
        val salesPointId: Long,
        val name: String,
        val image: String?,
        val address: String
    )

    val isDiscount = discountQrModel != null

    fun qrCodeVisible(): Boolean {
        // The time is read on each call, so the same view state can answer differently later.
        val now = DateTime.now()
        // Both dates must be present, because a null validTo or validFrom makes its comparison
        // null rather than false, which gives false. Example: validFrom yesterday, validTo
        // tomorrow and a QR code present give true, while validTo yesterday gives false.
        val valid = validTo?.isBefore(now) == false && validFrom?.isAfter(now) == false && discountQrModel != null
        return valid
    }

    companion object {
        fun fromNewsDetail(newsDetail: NewsDetail): NewsDetailViewState {
            return NewsDetailViewState(
                title = newsDetail.title,
                image = newsDetail.image,
                text = newsDetail.text,
                discountQrModel = newsDetail.discountCode,
                validFrom = newsDetail.startDate,
                validTo = newsDetail.endDate,
                salesPoints = newsDetail.validSalesPointDetails.map {
                    SalesPoint(
                        salesPointId = it.salesPointId,
                        name = it.name,
                        image = it.imageUrl,
                        address = it.address,
                    )
                }
            )
        }
    }
}
