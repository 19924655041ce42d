package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.Category
import com.torvifen.cassanova.mobile.commerce.entity.impl.CategoryFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFilter
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents an interface for the catalogue APIs of a sales point.
 */
@JvmSuppressWildcards
interface ProductsApi {

    /**
     * Gets a paginated list of the [Item]s sold at the sales point that match the filter, with their skus,
     * prices (of the sales point or of the account), stock configurations (of the sales point), options, courses and images.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("sales-points/{salesPointId}/items")
    fun getItems(@Path("salesPointId") salesPointId: Long,
                 @Query("start") start: Int?,
                 @Query("limit") limit: Int?,
                 @Query("fields") xEntity: ItemFields?,
                 @Query("filter") filter: ItemFilter?): Observable<McResult<Page<Item>>>

    /**
     * Gets a paginated list of the [Category]s of the sales point.
     *
     * @param sort field name to 1 (ascending) or -1 (descending), applied in order.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("sales-points/{salesPointId}/categories")
    fun getCategories(@Path("salesPointId") salesPointId: Long,
                      @Query("start") start: Int?,
                      @Query("limit") limit: Int?,
                      @Query("fields") xEntity: CategoryFields?,
                      @Query("sorts") sort: Map<String, Long>?): Observable<McResult<Page<Category>>>

    /**
     * Gets a paginated list of [Sku]s with the stock configuration of the sales point.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("sales-points/{salesPointId}/skus")
    fun getSkus(@Path("salesPointId") salesPointId: Long,
                @Query("start") start: Int?,
                @Query("limit") limit: Int?,
                @Query("fields") entity: SkuFields?,
                @Query("filter") filter: SkuFilter?): Observable<McResult<Page<Sku>>>
}
