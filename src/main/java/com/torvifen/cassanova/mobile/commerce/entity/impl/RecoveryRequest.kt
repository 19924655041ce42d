/*
 * Carries a single nullable username, null by default, in an immutable data class.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class RecoveryRequest(
    val username: String? = null
)
