package com.torvifen.mc.sources.settings

import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum

interface ISettingsSource {
    val otherFeatureList: List<OtherFeatureEnum>
    fun excludedPayments(): List<McExternalOrdersPaymentType>
    val apiKey: String
    val apiVersion: String
    val buyFromLicenseType: LicenseType
    val notificationIntentActivityClass: Class<*>
    val tsPayCallBackUrl: String
    val isMarketPlaceApp: Boolean
    val isMobileCommerce: Boolean
    val isProd: Boolean
    fun notificationChannelId(): String
    fun privacyPolicy(): String
    fun termsAndConditions(): String

    /** The backend's base URL (@BaseUrl), ending in "/": the system property backend.url, else the replacement backend started on this machine. */
    val baseUrl: String get() = System.getProperty("backend.url") ?: "http://127.0.0.1:8080/api/"
}
