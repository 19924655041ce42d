package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer

/**
 * Maps a successful [FidelityCustomer] result to a Unit object. A successful result here means that the operation has succeeded
 * and the [FidelityCustomer] has been returned on the response body.
 */
object RecoverPasswordResultMapper: (FidelityCustomer) -> Unit {
    /**
     * The returned customer is discarded; callers only learn that the recovery request succeeded.
     */
    override fun invoke(firebaseToken: FidelityCustomer) {
        // do nothing. no need to return object in order to give an understanding of the result operation.
    }
}
