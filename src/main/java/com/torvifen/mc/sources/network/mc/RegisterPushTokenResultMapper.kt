package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDevice

/**
 * Maps a successful [AppCustomerDevice] result to a Unit object. A successful result here means that the operation has succeeded
 * and the [AppCustomerDevice] has been returned on the response body.
 */
object RegisterPushTokenResultMapper : (AppCustomerDevice) -> Unit{
    /**
     * The returned device is discarded; callers only learn that the push token registration
     * succeeded.
     */
    override fun invoke(firebaseToken: AppCustomerDevice) {
        // do nothing. no need to return object in order to give an understanding of the result operation.
    }
}
