/*
 * Mirrors AccessTokenResponse, replacing each property with its matching nullable Fields type.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccessTokenResponseFields (
    val accessToken: AccessTokenFields? = null,
    val appCustomerDevice: AppCustomerDeviceFields? = null
)
