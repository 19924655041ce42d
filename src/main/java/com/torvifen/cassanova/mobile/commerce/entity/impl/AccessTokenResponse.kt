/*
 * Pairs an optional AccessToken with an optional AppCustomerDevice; both default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AccessTokenResponse (
    val accessToken: AccessToken? = null,
    val appCustomerDevice: AppCustomerDevice? = null
)
