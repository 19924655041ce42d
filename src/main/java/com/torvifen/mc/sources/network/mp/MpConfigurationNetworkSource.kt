/*
 * Passes the sales point id straight to MpConfigurationApi and returns its observable result
 * unchanged.
 */
package com.torvifen.mc.sources.network.mp

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class MpConfigurationNetworkSource @Inject constructor(private val api: MpConfigurationApi) {

    /**
     * The API call declares auth-level ANONYMOUS, so HttpClientInterceptor neither demands nor
     * refreshes an access token for it.
     */
    fun getSalesPointDetails(salesPointId: Long): Observable<McResult<FidelitySalesPoint>> =
        api.getSalesPointDetails(salesPointId)
}
