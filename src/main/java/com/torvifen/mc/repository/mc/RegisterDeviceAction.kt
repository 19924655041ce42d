package com.torvifen.mc.repository.mc

internal class RegisterDeviceAction(
    private val commonRepository: McCommonRepository,
    private val idCustomer: Long,
    private val idDevice: Long
) : (Unit) -> Any {

    override operator fun invoke(it: Unit) =
        commonRepository.preferences.registerDevice(
            idCustomer,
            idDevice
        )
}
