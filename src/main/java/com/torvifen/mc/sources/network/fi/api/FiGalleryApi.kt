package com.torvifen.mc.sources.network.fi.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppGallery
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppGalleryFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppGalleryFilter
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Represents an interface for the gallery APIs.
 */
interface FiGalleryApi {

    /**
     * Gets a paginated list of [AppGallery] that match the filters.
     *
     * @param skip the pagination parameter. Indicates the starting row.
     * @param limit the pagination parameter. Indicates the maximum number of results to return.
     * @param fields the fields of the output object.
     * @param filter the search filter.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("gallery")
    fun getGallery(@Query("start") skip: Int?,
                   @Query("limit") limit: Int?,
                   @Query("fields") fields: AppGalleryFields?,
                   @Query("filter") filter: AppGalleryFilter?): Observable<McResult<Page<AppGallery>>>
}
