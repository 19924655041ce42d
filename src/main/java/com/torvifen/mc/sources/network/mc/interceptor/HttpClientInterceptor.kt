package com.torvifen.mc.sources.network.mc.interceptor

import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds to every call the API key, the app version and the device id, and to every call made with a stored
 * access token the token itself. It reads and strips the `auth-level` header: a LOGGED call needs a registered
 * device and a token, and on a 401 it refreshes the token through [RefreshTokenApi] and retries once.
 */
class HttpClientInterceptor @Inject constructor(
    private val preferencesSource: PreferencesSource,
    private val systemSource: SystemSource,
    private val refreshTokenApi: RefreshTokenApi,
    private val settingsSource: ISettingsSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!systemSource.isNetworkAvailable()) throw McException.NoNetwork()
        val logged = chain.request().header(AUTH_LEVEL) == LOGGED
        if (logged && preferencesSource.idAppCustomerDevice == null) throw McException.MissingIdAppCustomerDevice()
        val token = preferencesSource.accessToken
        if (logged && token == null) throw McException.MissingAccessToken()
        val response = chain.proceed(authorized(chain.request(), token))
        if (!logged || response.code != 401) return response
        val refreshed = refreshToken(token) ?: return response
        response.close()
        return chain.proceed(authorized(chain.request(), refreshed))
    }

    private val idDevice: String
        get() = preferencesSource.idDeviceObservable.blockingFirst()

    private fun authorized(request: Request, token: String?): Request = request.newBuilder()
        .removeHeader(AUTH_LEVEL)
        .header(API_KEY, settingsSource.apiKey)
        .header(APP_VERSION, settingsSource.apiVersion)
        .header(DEVICE_ID, idDevice)
        .apply { if (token != null) header(AUTHORIZATION, "$BEARER$token") }
        .build()

    /** Asks a new access token with the stored login data (or the expired token) and stores it; null when refused. */
    @Synchronized
    private fun refreshToken(expiredToken: String?): String? {
        val current = preferencesSource.accessToken
        if (current != null && current != expiredToken) return current
        val result = refreshTokenApi.refreshToken(
            settingsSource.apiKey, settingsSource.apiVersion, idDevice, expiredToken?.let { "$BEARER$it" },
            preferencesSource.accessUsername, preferencesSource.accessPassword, preferencesSource.accessFacebookToken, null
        ).blockingFirst()
        val token = (result as? McResult.Success)?.value?.accessToken?.token ?: return null
        preferencesSource.setAccessToken(token)
        return token
    }

    companion object {
        private const val AUTH_LEVEL = "auth-level"
        private const val LOGGED = "LOGGED"
        private const val API_KEY = "X-Api-Key"
        private const val APP_VERSION = "X-App-Version"
        private const val DEVICE_ID = "X-Device-Id"
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "
    }
}
