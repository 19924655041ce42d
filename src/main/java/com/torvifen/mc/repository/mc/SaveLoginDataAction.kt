/*
 * Holds login data captured at construction. When invoked with Unit, it saves that data through
 * the auth repository preferences and returns the save's result stream.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

class SaveLoginDataAction(
    private val repository: McAuthRepository,
    private val idCustomer: Long,
    private val username: String,
    private val idDevice: Long,
    private val email: String?,
    private val password: String?,
    private val token: String?,
    private val deviceName: String,
    private val pushToken: String
) : (Unit) -> Observable<McResult<Unit>>  {

    /**
     * Arguments are passed by position, so their order must match saveLoginData's parameters.
     * Email, password and token may each be null.
     */
    override operator fun invoke(it: Unit) =
        repository
            .preferences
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
