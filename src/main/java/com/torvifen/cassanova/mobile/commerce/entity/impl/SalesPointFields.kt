/*
 * Mirrors SalesPoint property by property, with a Boolean for id and country and a nested fields
 * object for each related entity or list, all null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class SalesPointFields(val id: Boolean? = null,
	val country: Boolean? = null,
	val account: AccountFields? = null,
	val licenses: LicenseFields? = null,
	val externalOrdersSettings: ExternalOrdersSettingsFields? = null,
	val fidelitySalesPoints: FidelitySalesPointFields? = null) {

	/**
	 * Null flags print as null.
	 */
	override fun toString(): String = ("SalesPointFields(id=" + this.id + ", country=" + this.country
			+ ", account=" + this.account
			+ ", licenses=" + this.licenses
			+ ", externalOrdersSettings=" + this.externalOrdersSettings
			+ ", fidelitySalesPoints=" + this.fidelitySalesPoints
			+ ")")
}
