/*
 * Holds an optional username and password, each null when not given.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class EnterpriseRegistrationRequest(
	val username: String? = null,
	val password: String? = null,
)
