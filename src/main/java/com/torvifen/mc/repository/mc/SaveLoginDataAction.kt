package com.torvifen.mc.repository.mc

class SaveLoginDataAction(
    private val repository: McAuthRepository,
    private val idCustomer: Long,
    private val username: String,
    private val idDevice: Long,
    private val email: String,
    private val password: String?,
    private val token: String?,
    private val deviceName: String,
    private val pushToken: String
) : (Unit) -> Any  {

    override operator fun invoke(it: Unit) =
        repository
            .preferencesSource
            .saveLoginData(
                idCustomer,
                username,
                idDevice,
                email,
                password,
                token,
                deviceName,
                pushToken
            )
}
