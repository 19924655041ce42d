/*
 * Builds two OkHttp clients, both reporting to the Flipper network plugin: the main one with
 * HttpClientInterceptor and one without it. Also builds Retrofit instances on a base URL that use
 * the McResult call adapter and the Gson converters.
 */
package com.torvifen.mc.sources.network.mc.provider

import android.app.Application
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp clients and the Retrofit instances of the backend.
 */
object NetworkProvider {

    /**
     * Connect and read timeout of both clients, in seconds.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * HttpClientInterceptor is an application interceptor, which may call proceed twice for its
     * 401 retry. Flipper sits at network level, so it sees each actual request, retries included,
     * with the headers already added.
     */
    fun provideOkHttpClient(
        application: Application,
        interceptor: HttpClientInterceptor,
        networkFlipperPlugin: NetworkFlipperPlugin,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(interceptor as Interceptor)
            .addNetworkInterceptor(FlipperOkhttpInterceptor(networkFlipperPlugin))
            .build()

    /**
     * Same timeouts and Flipper, but no HttpClientInterceptor: requests on this client get no
     * network check and none of its headers.
     */
    fun provideRefreshTokenOkHttpClient(networkFlipperPlugin: NetworkFlipperPlugin): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addNetworkInterceptor(FlipperOkhttpInterceptor(networkFlipperPlugin))
            .build()

    /**
     * Call adapter factories are tried in order. McCallAdapterFactory must come before
     * RxJava2CallAdapterFactory, which would otherwise claim Observable<McResult<T>> too.
     * gsonStringConverterFactory only supplies string converters, and bodies go to
     * gsonConverterFactory.
     */
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        mcCallAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        baseURL: String,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient)
            .addCallAdapterFactory(mcCallAdapterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(gsonStringConverterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Delegates to provideRetrofit with the same arguments.
     */
    fun provideRefreshTokenApiRetrofitBuilder(
        okHttpClient: OkHttpClient,
        mcCallAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        baseURL: String,
    ): Retrofit = provideRetrofit(okHttpClient, mcCallAdapterFactory, gsonConverterFactory, gsonStringConverterFactory, baseURL)
}
