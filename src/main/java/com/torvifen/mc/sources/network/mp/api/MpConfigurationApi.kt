package com.torvifen.mc.sources.network.mp.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Represents an interface for the configuration APIs of the marketplace flavour.
 */
interface MpConfigurationApi {

    /**
     * Returns a fidelity sales point with its sales point and order settings.
     *
     * @param salesPointId the fidelity sales point id.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("fidelity-sales-points/{salesPointId}")
    fun getSalesPointDetails(@Path("salesPointId") salesPointId: Long): Observable<McResult<FidelitySalesPoint>>
}
