/*
 * Qualifier, kept at runtime, that tells one binding apart from others of the same type.
 */
package com.torvifen.mc.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class BaseUrl
