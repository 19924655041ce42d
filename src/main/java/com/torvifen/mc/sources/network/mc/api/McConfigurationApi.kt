package com.torvifen.mc.sources.network.mc.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents an interface for the configuration APIs of the mobile commerce.
 */
interface McConfigurationApi {

    /**
     * Creates a Stripe ephemeral key for the logged customer on the given sales point.
     * The body is Stripe's ephemeral key JSON, handed verbatim to the Stripe SDK (hence no McResult).
     *
     * @param salesPointId the sales point id.
     * @param apiVersion the Stripe API version asked by the SDK.
     */
    @Headers("auth-level: LOGGED")
    @GET("sales-points/{salesPointId}/stripe-ephemeral-key")
    fun getStripeEphemeralKey(@Path("salesPointId") salesPointId: Long,
                              @Query("apiVersion") apiVersion: String): Observable<ResponseBody>
}
