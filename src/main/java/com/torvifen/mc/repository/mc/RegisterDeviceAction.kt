/*
 * Lets a Unit-triggered step register the stored customer and device ids through the common
 * repository preferences. It returns that call's result stream unchanged.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

internal class RegisterDeviceAction(
    private val commonRepository: McCommonRepository,
    private val idCustomer: Long,
    private val idDevice: Long
) : (Unit) -> Observable<McResult<Unit>> {

    override operator fun invoke(it: Unit) =
        commonRepository.preferences.registerDevice(
            idCustomer,
            idDevice
        )
}
