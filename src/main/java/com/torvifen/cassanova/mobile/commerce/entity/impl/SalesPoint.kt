/*
 * Holds a sales point's id, country, account, licenses, external order settings and fidelity
 * links; every property is nullable and defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class SalesPoint(val id: Long? = null,
	val country: String? = null,
	val account: Account? = null,
	val licenses: List<License?>? = null,
	val externalOrdersSettings: ExternalOrdersSettings? = null,
	val fidelitySalesPoints: List<FidelitySalesPoint?>? = null) {

	/**
	 * Null properties print as the text null.
	 */
	override fun toString(): String = ("SalesPoint(id=" + this.id + ", country=" + this.country
			+ ", account=" + this.account
			+ ", licenses=" + this.licenses
			+ ", externalOrdersSettings=" + this.externalOrdersSettings
			+ ", fidelitySalesPoints=" + this.fidelitySalesPoints
			+ ")")
}
