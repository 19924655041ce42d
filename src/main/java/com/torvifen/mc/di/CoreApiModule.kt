/*
 * Dagger module that turns Retrofit instances into singleton implementations of the app's network
 * API interfaces. Each provider takes a qualified Retrofit from the graph and calls create on it,
 * so the API inherits that instance's base URL, client and converters. Every provider but one asks
 * for the Retrofit marked @CassaNovaRetrofit; the refresh-token API asks for the one marked
 * @RefreshTokenRetrofit. Both qualified Retrofit bindings must exist in the same component, or
 * Dagger fails at compile time.
 */
package com.torvifen.mc.di

import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi
import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi
import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi
import com.torvifen.mc.sources.network.mc.api.AuthApi
import com.torvifen.mc.sources.network.mc.api.ContentsApi
import com.torvifen.mc.sources.network.mc.api.McConfigurationApi
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import com.torvifen.mc.sources.network.mc.api.ProductsApi
import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi
import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * The class is abstract and has no instance members, so Dagger never creates it; it reaches the
 * providers through the companion object.
 */
@Module
abstract class CoreApiModule {

    companion object {

        @Provides
        @Singleton
        internal fun provideAuthApi(@CassaNovaRetrofit retrofit: Retrofit): AuthApi =
                retrofit.create(AuthApi::class.java)

        @Provides
        @Singleton
        internal fun provideMcConfigurationApi(@CassaNovaRetrofit retrofit: Retrofit): McConfigurationApi =
                retrofit.create(McConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideConfigurationApi(@CassaNovaRetrofit retrofit: Retrofit): FiConfigurationApi =
                retrofit.create(FiConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideSalesPointApi(@CassaNovaRetrofit retrofit: Retrofit): MpConfigurationApi =
                retrofit.create(MpConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideRefreshTokenApi(@RefreshTokenRetrofit retrofit: Retrofit): RefreshTokenApi =
                retrofit.create(RefreshTokenApi::class.java)

        @Provides
        @Singleton
        internal fun provideProductsApi(@CassaNovaRetrofit retrofit: Retrofit): ProductsApi =
                retrofit.create(ProductsApi::class.java)

        @Provides
        @Singleton
        internal fun provideMcProfileApi(@CassaNovaRetrofit retrofit: Retrofit): McProfileApi =
                retrofit.create(McProfileApi::class.java)

        @Provides
        @Singleton
        internal fun provideMcOrderApi(@CassaNovaRetrofit retrofit: Retrofit): McOrderApi =
                retrofit.create(McOrderApi::class.java)

        @Provides
        @Singleton
        internal fun provideContentsApi(@CassaNovaRetrofit retrofit: Retrofit): ContentsApi =
                retrofit.create(ContentsApi::class.java)

        @Provides
        @Singleton
        internal fun provideFiCommunicationsApi(@CassaNovaRetrofit retrofit: Retrofit): FiCommunicationsApi =
                retrofit.create(FiCommunicationsApi::class.java)


        @Provides
        @Singleton
        internal fun provideFiGalleryApi(@CassaNovaRetrofit retrofit: Retrofit): FiGalleryApi =
                retrofit.create(FiGalleryApi::class.java)

        @Provides
        @Singleton
        internal fun provideFiPointsProgramsApi(@CassaNovaRetrofit retrofit: Retrofit): FiPointsProgramsApi =
                retrofit.create(FiPointsProgramsApi::class.java)
    }
}
