/*
 * Pairs a nullable Boolean flag with each field of the registration request.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class EnterpriseRegistrationRequestFields(
	val username: Boolean? = null,
	val password: Boolean? = null,
)
