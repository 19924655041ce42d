/*
 * Takes the value out of the Nullable customer id and pairs it with the device id; the customer id
 * may be null.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.Nullable

object CustomerIdDeviceCombiner : Function2<Nullable<String>, Long, Pair<String?, Long>> {

    override fun invoke(
        customerId: Nullable<String>,
        idDevice: Long
    ): Pair<String?, Long> {
        return (customerId.value to idDevice)
    }
}
