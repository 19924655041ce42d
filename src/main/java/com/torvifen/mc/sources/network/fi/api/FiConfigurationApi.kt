package com.torvifen.mc.sources.network.fi.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Represents an interface for the configuration APIs.
 */
interface FiConfigurationApi {

    /**
     * Returns the fidelity account configuration info for the specified App Customer device Id provided.
     *
     * @param idAppCustomerDevice the unique identifier of the customer device.
     * @return an [FidelityAccount] representing the fidelity account configuration for the customer.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("fidelity-account-configuration/{idAppCustomerDevice}")
    fun getFidelityAccountConfiguration(@Path("idAppCustomerDevice") idAppCustomerDevice: Long): Observable<McResult<FidelityAccount>>
}
