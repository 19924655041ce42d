/*
 * Mirrors the error's three properties as nullable Boolean flags, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersErrorFields(val code: Boolean? = null, val idSku: Boolean? = null, val rowNumbers: Boolean? = null)
