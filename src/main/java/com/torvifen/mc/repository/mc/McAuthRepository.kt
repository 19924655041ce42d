/*
 * Coordinates the account flows: credential or Facebook login, sign-up, account deletion, logout,
 * push-token registration and app start. The network-based logins share one order of steps. First
 * the network auth call runs, then FCM registration for the returned device, then
 * SaveLoginDataAction with the session values, then common.updateConfiguration. Callers that need
 * a state finish with common.authState. Logout is delegated to McCommonRepository. At start, the
 * device id stored in preferences decides whether the session is kept or cleared.
 */
package com.torvifen.mc.repository.mc

import com.facebook.login.LoginResult
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class McAuthRepository @Inject constructor(
    private val network: NetworkSource,
    val preferences: PreferencesSource,
    private val settings: ISettingsSource,
    private val common: McCommonRepository
) {

    /**
     * Logout runs only after the network deletion step, so the local session is cleared as the
     * last step of the chain.
     */
    fun deleteAccount(): Observable<McResult<Unit>> {
        return network
            .auth
            .deleteAccount()
            .successConcatMap { logout() }
    }

    /**
     * All five session values are read from the login response before registerFcm is called. The
     * email, password and facebookToken are passed through unchanged to SaveLoginDataAction, nulls
     * included.
     */
    fun authenticate(email: String?, password: String?, facebookToken: String?): Observable<McResult<Unit>> {
        return network
            .auth
            .login(email, password, facebookToken)
            .successConcatMap { accessTokenResponse ->
                val accessToken = requiredField(accessTokenResponse.accessToken?.token, "accessTokenResponse.accessToken.token")

                val idAppCustomerDevice = requiredField(accessTokenResponse.appCustomerDevice?.id, "accessTokenResponse.appCustomerDevice.id")
                val idFidelityIdentifier = requiredField(accessTokenResponse.appCustomerDevice?.idFidelityIdentifier, "accessTokenResponse.appCustomerDevice.idFidelityIdentifier")
                // The customer's name is preferred and the fidelity username is the fallback. For
                // example, if name is null and username is "x", the value is "x".
                val username = requiredField((accessTokenResponse.accessToken?.fidelityCustomer?.customer?.name ?: accessTokenResponse.accessToken?.fidelityCustomer?.username), "username")
                val idCustomer = requiredField(accessTokenResponse.accessToken?.fidelityCustomer?.idCustomer, "idCustomer")

                // The device is registered for FCM before the login data is saved. The
                // configuration update chained after this block therefore runs once saving has
                // been reached.
                network
                    .auth
                    .registerFcm(idAppCustomerDevice)
                    .successConcatMap(
                        SaveLoginDataAction(
                            this, idAppCustomerDevice, accessToken, idFidelityIdentifier, email,
                            password, facebookToken, username, idCustomer)
                    )
            }
            .successConcatMap { common.updateConfiguration() }
    }

    /**
     * The Facebook result only supplies the token, so authenticate is called with email and
     * password set to null. The chain then switches to common.authState.
     */
    fun facebookLogin(facebookLogin: Observable<McResult<LoginResult>>): Observable<McResult<AuthState>> {
        return facebookLogin
            .successFlatMap { result ->
                val facebookToken = requiredField(result.accessToken?.token, "facebookLoginResult.accessToken.token")
                authenticate(null, null, facebookToken)
            }
            .successFlatMap { common.authState }
    }

    /**
     * Reads straight from preferences, as a Nullable wrapper that can hold no name.
     */
    val username: Observable<McResult<Nullable<String>>>
        get() = preferences
            .username

    fun initApp(): Observable<McResult<AuthState>> {

        // With a stored device id the chain continues with Success, and without one it logs out. A
        // Success then clears the trying flag with setIsTryingResult(false), while any other
        // result is passed on unchanged. The configuration is then refreshed before authState is
        // emitted.
        return preferences
            .idAppCustomerDeviceNullable
            // without a registered device the session is cleared
            .concatMap { idAppCustomerDevice ->
                if (idAppCustomerDevice.value != null) Observable.just<McResult<Unit>>(
                    McResult.Success(Unit)
                ) else logout()
            }
            .concatMap { result ->
                if (result is McResult.Success<*>) preferences
                    .setIsTryingResult(false) else Observable.just(
                    result
                )
            }
            .successConcatMap { common.updateConfiguration() }
            .successConcatMap { common.authState }
    }

    fun login(email: String, password: String): Observable<McResult<AuthState>> {
        return authenticate(email, password, null)
            .successConcatMap { common.authState }
    }

    fun logout(): Observable<McResult<Unit>> {
        return common.logout()
    }

    fun privacyPolicy(): String {
        return settings.privacyPolicy()
    }

    fun recoverPassword(email: String): Observable<McResult<Unit>> {
        return network.auth
            .recoverPassword(email)
    }

    /**
     * Uses the device id held in preferences rather than one passed in. This makes the call depend
     * on an earlier login having left that id stored.
     */
    fun registerPushToken(pushToken: String): Observable<McResult<Unit>> {
        return preferences
            .idAppCustomerDeviceResult
            .successConcatMap { idAppCustomerDevice -> network
                .auth
                .registerPushToken(idAppCustomerDevice, pushToken)
            }
    }

    /**
     * The customer is registered first and then logged in with the same credentials. The value
     * returned by registration is ignored.
     */
    fun signUp(email: String, password: String): Observable<McResult<AuthState>> {
        return network
            .auth
            .registerCustomer(email, password)
            .successConcatMap { _ -> authenticate(email, password, null) }
            .successConcatMap { common.authState }
    }

    fun termsAndConditions(): String {
        return settings.termsAndConditions()
    }

    /**
     * Calls setIsTryingResult with its default argument, the counterpart of the false call in
     * initApp and clearTryIt, and then emits the resulting authState.
     */
    fun tryIt(): Observable<McResult<AuthState>> {
        return preferences
            .setIsTryingResult()
            .successConcatMap { common.authState }
    }

}
