/*
 * Injected wrapper that forwards customer fetch and update calls to McProfileApi, returning its
 * McResult observables unchanged.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import io.reactivex.Observable
import javax.inject.Inject

class McProfileNetworkSource @Inject constructor(
    private val api: McProfileApi,
) {
    fun getCustomer(): Observable<McResult<FidelityCustomer>> =
        api.getCustomer()

    /**
     * The emitted customer is whatever the API returns.
     */
    fun updateCustomer(customer: FidelityCustomer): Observable<McResult<FidelityCustomer>> =
        api.updateCustomer(customer)
}
