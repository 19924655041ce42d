/*
 * Nullable wraps a possibly null value, and requiredField unwraps a value or throws
 * McException.NullField with the optional field name.
 */
package com.torvifen.mc.common

import com.torvifen.mc.model.result.McException

data class Nullable<T>(val value: T?)

fun <T> T?.toNullable(): Nullable<T> = Nullable(this)

fun <T> T?.requiredField(name: String? = null): T = this ?: throw McException.NullField(name)

@JvmName("requiredFieldOf")
fun <T> requiredField(value: T?, name: String? = null): T = value.requiredField(name)
