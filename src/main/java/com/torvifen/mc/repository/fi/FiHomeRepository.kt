/*
 * Reads account and sales point data from local storage: getAccount combines the stored account
 * and sales point streams through AccountMapper, and getSalesPointName wraps the name with
 * SalesPointNameMapper, while clearing the cart and setting up sales points go straight to the
 * local cart and FiCommonRepository.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import javax.inject.Inject

@Reusable
class FiHomeRepository @Inject constructor(
    private val localSource : LocalSource,
    private val commonRepository: FiCommonRepository
){

    fun getAccount() = successCombineLatest(
        localSource.configuration.accountObservable,
        localSource.configuration.salesPointsObservable,
        AccountMapper)

    fun clearCart()
            = localSource.cart.clearCart()

    fun configureSalesPoints(salesPointId: Long)
    = commonRepository.configureSalesPoints(salesPointId)

    fun getSalesPointName()
        = localSource.configuration.buyFromSalesPointNameAndCityObservable.successMap(SalesPointNameMapper)

}
