package com.torvifen.mc.sources.network.fi.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgram
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgramSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransaction
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsTransactionSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrizeRedeem
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPrizeRedeemFields
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * This api consists of the following REST endpoints:
 *
 *  * points-programs
 *  * points-prize-redeems
 *  * points-transactions
 *
 */
interface FiPointsProgramsApi {

    /**
     * Retrieve all the points program of the account.
     * @param start The starting position of the page.
     * @param limit The total number of elements of the page.
     * @param filter The filter of the query.
     * @param fields The list of field to return on the entities. Optional, all fields are returned if not specified.
     * @param sorts The list of sort instruction for the query.
     */
    @GET("points-programs")
    @Headers("auth-level: ANONYMOUS")
    fun getPointsPrograms(@Query("start") start: Int?,
                          @Query("limit") limit: Int?,
                          @Query("filter") filter: FidelityPointsProgramFilter?,
                          @Query("fields") fidelityPointsProgramFields: FidelityPointsProgramFields?,
                          @Query("sorts") sort: FidelityPointsProgramSorts?): Observable<McResult<Page<FidelityPointsProgram>>>

    /**
     * Retrieve all the points prize redeems for the account.
     * @param start The starting position of the page.
     * @param limit The total number of elements of the page.
     * @param fields The list of field to return on the entities. Optional, all fields are returned if not specified.
     */
    @GET("points-prize-redeems")
    @Headers("auth-level: LOGGED")
    fun getPointsProgramsPrizeRedeems(@Query("start") start: Int?,
                                      @Query("limit") limit: Int?,
                                      @Query("fields") fields: FidelityPrizeRedeemFields?) : Observable<McResult<Page<FidelityPrizeRedeem>>>

    /**
     * Retrieve all the points transactions for the account.
     * @param start The starting position of the page.
     * @param limit The total number of elements of the page.
     * @param filter The filter of the query.
     * @param fields The list of field to return on the entities. Optional, all fields are returned if not specified.
     * @param sorts The list of sort instruction for the query.
     */
    @GET("points-transactions")
    @Headers("auth-level: LOGGED")
    fun getPointsProgramsTransactions(@Query("start") start: Int?,
                                      @Query("limit") limit: Int?,
                                      @Query("filter") filter: FidelityPointsTransactionFilter?,
                                      @Query("fields") fidelityPointsTransactionFields: FidelityPointsTransactionFields?,
                                      @Query("sorts") sort: FidelityPointsTransactionSorts?): Observable<McResult<Page<FidelityPointsTransaction>>>
}
