/*
 * Builds the networking and storage graph for Dagger: one Gson feeds both the Gson converter
 * factory and McCallAdapterFactory, and these are combined with a qualified OkHttpClient and the
 * base URL into a Retrofit. Two parallel chains exist, one under the CassaNova qualifiers and one
 * under the RefreshToken qualifiers, and both share the singleton NetworkFlipperPlugin. The
 * refresh-token client is built from the plugin alone, without the Application or
 * HttpClientInterceptor the other client receives. Building the clients and Retrofits is delegated
 * to NetworkProvider, and building the database to AppDatabase.
 */
package com.torvifen.mc.di

import android.app.Application
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import com.torvifen.mc.sources.network.mc.provider.NetworkProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DatetimeDeserializer
import unnamed.DatetimeSerializer
import unnamed.TimestampDeserializer
import unnamed.TimestampSerializer

@Module
class CoreProviderModule {

    /**
     * Unscoped, so each injection point gets a freshly built Gson. Datetime and Timestamp each get
     * a separate serializer and deserializer registration, and Gson uses one for writing and the
     * other for reading.
     */
    @Provides
    fun provideGson() : Gson =
        GsonBuilder()
            .registerTypeAdapter(Datetime::class.java, DatetimeSerializer)
            .registerTypeAdapter(Datetime::class.java, DatetimeDeserializer)
            .registerTypeAdapter(Timestamp::class.java, TimestampSerializer)
            .registerTypeAdapter(Timestamp::class.java, TimestampDeserializer)
            .create()

    @CassaNovaRetrofit
    @Provides
    @Reusable
    fun provideApiRetrofitBuilder(
        @CassaNovaHttpClient okHttpClient: OkHttpClient,
        mcCallAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        @BaseUrl baseUrl: String,
    ): Retrofit =
            NetworkProvider.provideRetrofit(
                    okHttpClient = okHttpClient,
                    mcCallAdapterFactory = mcCallAdapterFactory,
                    gsonConverterFactory = gsonConverterFactory,
                    gsonStringConverterFactory = gsonStringConverterFactory,
                    baseURL = baseUrl,
            )

    /**
     * Singleton scope makes every consumer in the component share one database instance.
     */
    @Provides
    @Singleton
    internal fun provideAppDatabase(application: Application): AppDatabase {
        return AppDatabase.provideAppDatabase(application)
    }

    @CassaNovaHttpClient
    @Provides
    @Reusable
    fun provideCassaNovaOkHttpClient(
        application: Application,
        interceptor: HttpClientInterceptor,
        networkFlipperPlugin: NetworkFlipperPlugin
    ): OkHttpClient =
            NetworkProvider.provideOkHttpClient(
                    application = application,
                    interceptor = interceptor,
                    networkFlipperPlugin = networkFlipperPlugin,
            )

    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    fun provideMcCallAdapterFactory(gson: Gson): McCallAdapterFactory =
        McCallAdapterFactory(gson)

    /**
     * Scoped as singleton so both OkHttpClient providers in this module receive the same plugin
     * object.
     */
    @Provides
    @Singleton
    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin = NetworkFlipperPlugin()


    /**
     * Takes the same inputs as the CassaNova Retrofit except the client, so both Retrofits point
     * at the same base URL.
     */
    @RefreshTokenRetrofit
    @Provides
    @Reusable
    fun provideRefreshTokenApiRetrofitBuilder(
        @RefreshTokenHttpClient okHttpClient: OkHttpClient,
        mcCallAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        @BaseUrl baseUrl: String,
    ): Retrofit =
        NetworkProvider.provideRefreshTokenApiRetrofitBuilder(
            okHttpClient = okHttpClient,
            mcCallAdapterFactory = mcCallAdapterFactory,
            gsonConverterFactory = gsonConverterFactory,
            gsonStringConverterFactory = gsonStringConverterFactory,
            baseURL = baseUrl,
        )

    /**
     * Receives only the plugin, so this client is built without the HttpClientInterceptor that the
     * CassaNova client gets.
     */
    @RefreshTokenHttpClient
    @Provides
    @Reusable
    fun provideRefreshTokenOkHttpClient(
        networkFlipperPlugin: NetworkFlipperPlugin
    ): OkHttpClient =
        NetworkProvider.provideRefreshTokenOkHttpClient(
            networkFlipperPlugin = networkFlipperPlugin
        )

}
