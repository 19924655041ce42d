package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.rxjava2.justResult

object FidelityCustomerToJustResult : (FidelityCustomer) -> Any {

    override operator fun invoke(it: FidelityCustomer) =
        justResult(Unit)
}
