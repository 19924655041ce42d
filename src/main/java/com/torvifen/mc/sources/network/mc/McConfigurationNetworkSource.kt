/*
 * Wraps McConfigurationApi to fetch a Stripe ephemeral key for a sales point as a raw response
 * body, passing the API version through unchanged.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.sources.network.mc.api.McConfigurationApi
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

@Reusable
class McConfigurationNetworkSource @Inject constructor(private val api: McConfigurationApi) {

    fun getStripeEphemeralKey(salesPointId: Long, apiVersion: String): Observable<ResponseBody> {
        return api.getStripeEphemeralKey(salesPointId, apiVersion)
    }
}
