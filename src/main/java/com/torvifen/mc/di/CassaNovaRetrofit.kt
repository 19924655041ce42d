/*
 * Qualifier that selects which Retrofit instance CoreApiModule uses to build nearly all of its API
 * interfaces.
 */
package com.torvifen.mc.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CassaNovaRetrofit
