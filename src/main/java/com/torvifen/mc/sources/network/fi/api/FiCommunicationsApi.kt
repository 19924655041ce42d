package com.torvifen.mc.sources.network.fi.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunication
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunicationFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunicationSorts
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Represents an interface for the communication APIs.
 */
interface FiCommunicationsApi {

    /**
     * Gets a paginated list of [AppCommunication] that match the filters.
     *
     * @param skip the pagination parameter. Indicates the starting row.
     * @param limit the pagination parameter. Indicates the maximum number of results to return.
     * @param filter the search filter.
     * @param sorts the sort order for the results.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("communication")
    fun getCommunications(@Query("start") skip: Int?,
                          @Query("limit") limit: Int?,
                          @Query("filter") filter: AppCommunicationFilter,
                          @Query("sorts") sorts: AppCommunicationSorts?): Observable<McResult<Page<AppCommunication>>>
}
