/*
 * Per sales point settings: license, notification flag and whether the app buys from it;
 * isMobileCommerce checks the license alone.
 */
package com.torvifen.mc.model.mc

data class SalesPointConfiguration(
    val idSalesPoint: Long,
    val idFidelitySalesPoint: Long,
    val licenseType: LicenseType,
    val isNotifyingMe: Boolean,
    val iAmBuyingFromIt: Boolean
) {
    fun isMobileCommerce() = licenseType == LicenseType.MOBILE_COMMERCE
}
