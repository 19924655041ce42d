/*
 * Loads news lists and details from the network, using the device id read from preferences, and
 * maps stored sales points for display. The three list calls differ only in the news type they
 * pass. getNewsDetail runs in three stages: it reads the customer and device ids, then loads the
 * detail from the network, then joins that detail with the stored sales points.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointDetail
import com.torvifen.mc.model.mc.NewsType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiNewsRepository @Inject constructor(
    private val preferences: PreferencesSource,
    private val local: LocalSource,
    private val network: NetworkSource
) {

    /**
     * Passes null as the news type, where getDiscounts passes DISCOUNT and getNews passes
     * FREETEXT.
     */
    fun getAllNews(page : Int, size : Int, salesPointIds : List<Long>?) =
        preferences.idAppCustomerDeviceResult.successConcatMap {
            network.fiOther.getNews(page, size, it, null, salesPointIds)
        }

    fun getDiscounts(page : Int, size : Int, salesPointIds : List<Long>?) =
        preferences.idAppCustomerDeviceResult.successConcatMap {
            network.fiOther.getNews(page,
                                    size,
                                    it,
                                    NewsType.DISCOUNT,
                                    salesPointIds)
        }

    fun getNews(page : Int, size : Int, salesPointIds : List<Long>?) =
        preferences.idAppCustomerDeviceResult.successConcatMap {
            network.fiOther.getNews(page,
                                    size,
                                    it,
                                    NewsType.FREETEXT,
                                    salesPointIds)
        }

    fun getNewsDetail(id : Long)
        = successCombineLatest(
        preferences.customerId,
        preferences.idAppCustomerDeviceResult,
        CustomerIdDeviceCombiner)
        .successConcatMap { (customerId,device) ->
        network.fiOther.getNewsDetail(device,id,customerId)
    }.successConcatMap { detail ->
        local.configuration.salesPointsObservable.successMap(
            NewsDetailSalesPointsMapper(
                detail
            )
        )
    }

    /**
     * Maps each stored sales point one to one through SalesPointDetailMapper.
     */
    fun getSalesPoints() : Observable<McResult<List<FiSalesPointDetail>>>{
        return local.configuration.salesPointsObservable.successMap(SalesPointDetailMapper)
    }
}
