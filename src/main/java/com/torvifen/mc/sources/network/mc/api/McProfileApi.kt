package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransaction
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrepaidTransactionSorts
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Represents an interface for the customer profile APIs.
 */
interface McProfileApi {

    /**
     * Returns the logged customer, with its prepaid accounts.
     */
    @Headers("auth-level: LOGGED")
    @GET("customer")
    fun getCustomer(): Observable<McResult<FidelityCustomer>>

    /**
     * Updates the profile fields of the logged customer.
     *
     * @return the updated customer.
     */
    @Headers("auth-level: LOGGED")
    @PUT("customer")
    fun updateCustomer(@Body customer: FidelityCustomer): Observable<McResult<FidelityCustomer>>

    /**
     * Gets a paginated list of the transactions of the logged customer's prepaid accounts.
     *
     * @param skip the pagination parameter. Indicates the starting row.
     * @param limit the pagination parameter. Indicates the maximum number of results to return.
     * @param fields the fields of the output object.
     * @param filter the search filter.
     * @param sorts the sort order for the results.
     */
    @Headers("auth-level: LOGGED")
    @GET("prepaid-transactions")
    fun getPrepaidTransactions(@Query("start") skip: Int?,
                               @Query("limit") limit: Int?,
                               @Query("fields") fields: FidelityPrepaidTransactionFields?,
                               @Query("filter") filter: FidelityPrepaidTransactionFilter?,
                               @Query("sorts") sorts: FidelityPrepaidTransactionSorts?): Observable<McResult<Page<FidelityPrepaidTransaction>>>
}
