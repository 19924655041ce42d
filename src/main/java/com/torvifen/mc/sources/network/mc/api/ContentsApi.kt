package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppContent
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppContentFields
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Represents an interface for the contents APIs.
 */
@JvmSuppressWildcards
interface ContentsApi {

    /**
     * Gets a paginated list of live [AppContent] with their items, sorted by position.
     *
     * @param start the pagination parameter. Indicates the starting row (null: from the first).
     * @param limit the pagination parameter. Indicates the maximum number of results to return (null: all).
     * @param fields the fields of the output object.
     * @param sorts the sort order for the results, as field name to 1 (ascending) or -1 (descending).
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("contents")
    fun getContents(@Query("start") start: Int?,
                    @Query("limit") limit: Int?,
                    @Query("fields") fields: AppContentFields?,
                    @Query("sorts") sorts: Map<String, Long>?): Observable<McResult<Page<AppContent>>>
}
