/*
 * Fetches gallery images, news communications and prepaid transactions through three injected APIs
 * and converts the returned records into app model types. Each method builds a request from paging
 * values, field selections, filters and sorts, then transforms the resulting Observable<McResult>
 * with successPageMap or successMap. The gallery and news lists keep their Page wrapper, the news
 * detail reads one record, and the transaction query unwraps its page into a plain list. No state
 * is kept between calls.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.CommunicationType
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunicationFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunicationSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppGalleryFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionSorts
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.successPageMap
import com.torvifen.mc.model.mapping.toMcPrepaidTransactionType
import com.torvifen.mc.model.mc.DiscountQrCode
import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.mc.NewsDetail
import com.torvifen.mc.model.mc.NewsType
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PrepaidTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@Reusable
class FiOtherNetworkSource @Inject constructor(
        private val galleryApi: FiGalleryApi,
        private val communicationsApi: FiCommunicationsApi,
        private val profileApi: McProfileApi
) {

    fun getGallery(start: Int?, limit: Int?): Observable<McResult<Page<GalleryImage>>> {
        val gallery = galleryApi.getGallery(
                skip = start,
                limit = limit,
                fields = AppGalleryFields(
                    id = true,
                    idAppContent = true,
                    image = true,
                    text = true
                ),
                filter = null
        )
        return gallery.successPageMap {
            GalleryImage(
                image = it.image ?: return@successPageMap null,
                text = it.text
            )
        }
    }

    fun getNews(start: Int?, limit: Int?, idAppCustomerDevice: Long, type: NewsType?, fidelitySalesPointIds: List<Long>?): Observable<McResult<Page<News>>> {
        val news = communicationsApi.getCommunications(
                skip = start,
                limit = limit,
                filter = AppCommunicationFilter(
                        idFidelitySalesPoint = fidelitySalesPointIds,
                        communicationType = type?.let { listOf(it.toString()) },
                        idAppCustomerDevice = idAppCustomerDevice
                ),
                sorts = AppCommunicationSorts(
                        position = -1
                )
        )
        return news.successPageMap {
            News(
                    id = it.id ?: return@successPageMap null,
                    image = it.image,
                    title = it.title.orEmpty(),
                    text = it.text.orEmpty(),
                    expired = it.appPromo?.validityEndDate?.dateTime?.isBeforeNow ?: false,
                    newsType = NewsType.valueOf((it.communicationType ?: CommunicationType.FREETEXT).toString())
            )
        }
    }

    fun getNewsDetail(idAppCustomerDevice: Long, communicationId: Long, customerId: String?): Observable<McResult<NewsDetail>> {
        // Requests at most one record, filtered by the given communication id and device, with no
        // sort.
        val news = communicationsApi.getCommunications(
                skip = 0,
                limit = 1,
                filter = AppCommunicationFilter(
                        id = listOf(communicationId),
                        idAppCustomerDevice = idAppCustomerDevice
                ),
                sorts = null
        )
        return news.successMap { page ->
            val communication = page.records.firstOrNull().requiredField("appCommunication")
            // This communicationId shadows the parameter and holds the id taken from the response.
            val communicationId = communication.id.requiredField("id")
            NewsDetail(
                    id = communicationId,
                    title = communication.title.orEmpty(),
                    text = communication.text.orEmpty(),
                    image = communication.image,
                    startDate = communication.appPromo?.validityStartDate?.dateTime,
                    endDate = communication.appPromo?.validityEndDate?.dateTime,
                    discountCode = communication.appPromo?.id?.let { qrCodeNumber ->
                        DiscountQrCode(communicationId.toLong(), qrCodeNumber.toLong(), idAppCustomerDevice, customerId)
                    },
                    validIdSalesPoints = communication.fidelitySalesPoints?.mapNotNull { it.idFidelitySalesPoint } ?: emptyList(),
                    validSalesPointDetails = emptyList()
            )
        }
    }

    fun getPrepaidAccountsTransactions(prepaidAccountsIds: List<Long>): Observable<McResult<List<PrepaidTransaction>>> {
        // Null skip and limit pass no paging values; results are filtered by the given prepaid
        // account ids and sorted with date = -1.
        val transactions = profileApi.getPrepaidTransactions(
                skip = null,
                limit = null,
                fields = FidelityPrepaidTransactionFields(
                        id = true,
                        idFidelityPrepaidAccount = true,
                        date = true,
                        amount = true,
                        fidelityPrepaidTransactionType = true
                ),
                filter = FidelityPrepaidTransactionFilter(
                        idFidelityPrepaidAccount = prepaidAccountsIds
                ),
                sorts = FidelityPrepaidTransactionSorts(
                        date = -1
                )
        )
        return transactions.successPageMap {
            PrepaidTransaction(
                    id = it.id ?: return@successPageMap null,
                    prepaidAccountId = it.idFidelityPrepaidAccount ?: return@successPageMap null,
                    amount = it.amount ?: BigDecimal.ZERO,
                    date = it.date?.dateTime ?: return@successPageMap null,
                    type = it.fidelityPrepaidTransactionType?.toMcPrepaidTransactionType() ?: return@successPageMap null
            )
        }.successMap { it.records }
    }

}
