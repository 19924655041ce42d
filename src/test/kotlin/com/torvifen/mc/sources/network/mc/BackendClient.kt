/*
 * Builds the app's Retrofit and OkHttp stack in tests, with settings whose base URL is a
 * BackendServer started from a seed file, so network sources run their real interceptor, adapters
 * and converters over HTTP. Gson gets the Datetime and Timestamp adapters. A separate
 * refresh-token Retrofit is built first because the main client's interceptor takes it, and the
 * network sources are created from the main Retrofit. logIn registers the device and logs in, then
 * saves the results into the PreferencesSource the interceptor reads.
 */
package com.torvifen.mc.sources.network.mc

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.GsonBuilder
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource
import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory
import com.torvifen.mc.sources.network.mc.api.AuthApi
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import com.torvifen.mc.sources.network.mp.MpOrderNetworkSource
import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import com.torvifen.mc.sources.network.mc.provider.NetworkProvider
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import java.io.File
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import unnamed.DatetimeDeserializer
import unnamed.DatetimeSerializer
import unnamed.TimestampDeserializer
import unnamed.TimestampSerializer

/** The app's network stack, built as NetworkProvider builds it, pointed at a started replacement backend. */
internal class BackendClient {
    /**
     * The seed path is relative to the working directory, so tests must run from a directory where
     * it resolves; the server starts as soon as the client is built.
     */
    val server = BackendServer(File("../stubs/backend/seed.json")).apply { start() }
    val application: Application = RuntimeEnvironment.getApplication()
    /**
     * This instance is passed to the interceptor, so what logIn saves here is what authenticated
     * calls use.
     */
    val preferences = PreferencesSource(application)

    /**
     * baseUrl is the only setting that points somewhere real: the server's URL.
     */
    private val settings = object : ISettingsSource {
        override val otherFeatureList = emptyList<OtherFeatureEnum>()
        override fun excludedPayments() = emptyList<McExternalOrdersPaymentType>()
        override val apiKey = "API_KEY_PLACEHOLDER"
        override val apiVersion = "4.22.0"
        override val buyFromLicenseType = LicenseType.MOBILE_COMMERCE
        override val notificationIntentActivityClass: Class<*> = Any::class.java
        override val tsPayCallBackUrl = ""
        override val isMarketPlaceApp = false
        override val isMobileCommerce = true
        override val isProd = false
        override fun notificationChannelId() = ""
        override fun privacyPolicy() = ""
        override fun termsAndConditions() = ""
        // server is declared above, so it is already initialised when this object is built.
        override val baseUrl = server.url
    }

    /**
     * Both date types get a serializer and a deserializer, so bodies carrying them convert in both
     * directions.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Datetime::class.java, DatetimeSerializer)
        .registerTypeAdapter(Datetime::class.java, DatetimeDeserializer)
        .registerTypeAdapter(Timestamp::class.java, TimestampSerializer)
        .registerTypeAdapter(Timestamp::class.java, TimestampDeserializer)
        .create()
    private val flipper = NetworkFlipperPlugin()

    /**
     * Built before the main client because HttpClientInterceptor takes it; its own OkHttp client
     * is given only the Flipper plugin, not the interceptor.
     */
    private val refreshTokenApi = NetworkProvider.provideRefreshTokenApiRetrofitBuilder(
        NetworkProvider.provideRefreshTokenOkHttpClient(flipper), McCallAdapterFactory(gson),
        GsonConverterFactory.create(gson), GsonStringConverterFactory(gson), settings.baseUrl
    ).create(RefreshTokenApi::class.java)

    /**
     * The interceptor gets preferences, the system source, the refresh-token API and settings, and
     * every API below is created from this Retrofit, so all of them share it.
     */
    private val retrofit = NetworkProvider.provideRetrofit(
        NetworkProvider.provideOkHttpClient(application, HttpClientInterceptor(preferences, SystemSource(application), refreshTokenApi, settings), flipper),
        McCallAdapterFactory(gson), GsonConverterFactory.create(gson), GsonStringConverterFactory(gson), settings.baseUrl
    )

    val auth = McAuthNetworkSource(retrofit.create(AuthApi::class.java))
    val profile = McProfileNetworkSource(retrofit.create(McProfileApi::class.java))
    val order = MpOrderNetworkSource(retrofit.create(McOrderApi::class.java), settings)
    val other = FiOtherNetworkSource(retrofit.create(FiGalleryApi::class.java), retrofit.create(FiCommunicationsApi::class.java), retrofit.create(McProfileApi::class.java))

    /** Registers this device and logs in as the app does, storing the login data. */
    fun logIn(username: String, password: String): String {
        // Registers under the device id stored in preferences; successOrNull()!! throws on any
        // failure, failing the test where it happens.
        val device = auth.registerDevice(preferences.idDeviceObservable.blockingFirst()).blockingFirst().successOrNull()!!
        // Any missing part of the login response throws at its !!.
        val token = auth.login(username, password, null).blockingFirst().successOrNull()!!.accessToken!!.token!!
        // Waits for the save, so the next call already sees the device and token.
        preferences.saveLoginData(device.id!!, token, device.idFidelityIdentifier!!, username, password, null, username, "").blockingFirst()
        // Returned so tests can compare it with the stored token or have the server expire it.
        return token
    }
}
