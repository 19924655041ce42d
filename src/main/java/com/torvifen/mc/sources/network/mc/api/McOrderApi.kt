package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderPayedRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.Table
import com.torvifen.cassanova.mobile.commerce.entity.impl.TableFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.TableFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableResponse
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents an interface for the mobile commerce order APIs.
 */
interface McOrderApi {

    /**
     * Creates an order. A refused order answers 400 with a MobileCommerceOrdersErrorResponse body.
     */
    @Headers("auth-level: LOGGED")
    @POST("sales-points/{idSalesPoint}/orders")
    fun createOrder(@Path("idSalesPoint") idSalesPoint: Long,
                    @Query("idFidelityIdentifier") idFidelityIdentifier: Long,
                    @Body bill: Bill): Observable<McResult<MobileCommerceOrderResult>>

    /**
     * Returns the delivery slots of the sales point between the filter's dates, with their remaining capacity.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("sales-points/{idSalesPoint}/working-periods")
    fun getWorkingPeriods(@Path("idSalesPoint") idSalesPoint: Long,
                          @Query("filter") filter: WorkingPeriodsAvailableFilter): Observable<McResult<WorkingPeriodsAvailableResponse>>

    /**
     * Marks a prepaid order as payed.
     */
    @Headers("auth-level: LOGGED")
    @PUT("sales-points/{salesPointId}/orders/{orderId}/payed")
    fun putOrderPayed(@Path("salesPointId") salesPointId: Long,
                      @Path("orderId") orderId: String,
                      @Body request: MobileCommerceOrderPayedRequest): Observable<McResult<Unit>>

    /**
     * Cancels an order that is still REQUESTED.
     */
    @Headers("auth-level: LOGGED")
    @PUT("sales-points/{salesPointId}/orders/{orderId}/cancel")
    fun cancelOrder(@Path("salesPointId") salesPointId: Long,
                    @Path("orderId") idOrder: String): Observable<McResult<Unit>>

    /**
     * Gets a paginated list of the logged customer's orders, newest first.
     *
     * @param start the pagination parameter. Indicates the starting row.
     * @param limit the pagination parameter. Indicates the maximum number of results to return.
     */
    @Headers("auth-level: LOGGED")
    @GET("orders")
    fun getOrders(@Query("start") start: Int?,
                  @Query("limit") limit: Int?,
                  @Query("filter") filter: MobileCommerceOrderFilter?,
                  @Query("fields") fields: BillFields?,
                  @Query("sorts") sorts: BillSorts?): Observable<McResult<Page<Bill>>>

    /**
     * Returns the Stripe client secret of an order payed with STRIPE.
     */
    @Headers("auth-level: LOGGED")
    @GET("sales-points/{idSalesPoint}/orders/{orderId}/stripe-secret")
    fun getStripeSecret(@Path("idSalesPoint") idSalesPoint: Long,
                        @Path("orderId") idOrder: String): Observable<McResult<StripeSecretResult>>

    /**
     * Returns the TsPay payment link of an order payed with TSPAY.
     */
    @Headers("auth-level: LOGGED")
    @GET("sales-points/{idSalesPoint}/orders/{orderId}/tspay-link")
    fun getTsPayLinkToSaveUrl(@Path("idSalesPoint") idSalesPoint: Long,
                              @Path("orderId") idOrder: String): Observable<McResult<TsPayLinkToSaveUrlResult>>

    /**
     * Gets a paginated list of the tables of the sales point that match the filter.
     */
    @Headers("auth-level: ANONYMOUS")
    @GET("tables")
    fun getTableName(@Query("idSalesPoint") idSalesPoint: Long?,
                     @Query("start") start: Int?,
                     @Query("limit") limit: Int?,
                     @Query("filter") filter: TableFilter?,
                     @Query("fields") fields: TableFields?): Observable<McResult<Page<Table>>>
}
