/*
 * Pairs RecoveryRequest's username with a nullable Boolean flag, null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class RecoveryRequestFields(
    val username: Boolean? = null
)
