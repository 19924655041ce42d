/*
 * Maps any FidelityCustomer to an immediate successful Unit result through justResult, dropping
 * the customer, for chains that only need to continue.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

object FidelityCustomerToJustResult : (FidelityCustomer) -> Observable<McResult<Unit>> {

    override operator fun invoke(it: FidelityCustomer) =
        justResult(Unit)
}
