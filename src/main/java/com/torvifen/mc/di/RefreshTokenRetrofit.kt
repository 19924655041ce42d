/*
 * Qualifier marking the Retrofit built around the refresh-token OkHttpClient.
 */
package com.torvifen.mc.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RefreshTokenRetrofit
