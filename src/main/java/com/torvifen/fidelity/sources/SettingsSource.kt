/*
 * Supplies fixed configuration to the shared ISettingsSource contract: which secondary features
 * the app offers, payment exclusions, API credentials and version, licence type, notification
 * routing and legal page links. Every member returns a constant, so callers get the same values on
 * each read and nothing here holds state.
 */
package com.torvifen.fidelity.sources

import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.sources.settings.ISettingsSource

class SettingsSource : ISettingsSource {

    /**
     * A new read-only list is built on every read; the features listed are the ones this app
     * reports to the shared code.
     */
    override val otherFeatureList: List<OtherFeatureEnum>
        get() {
            return listOf(
                OtherFeatureEnum.LOGIN,
                OtherFeatureEnum.LOGOUT,
                OtherFeatureEnum.SALES_POINTS,
                OtherFeatureEnum.NEWS,
                OtherFeatureEnum.CONTENT,
                OtherFeatureEnum.GALLERY,
                OtherFeatureEnum.MY_ID,
                OtherFeatureEnum.PROFILE,
                OtherFeatureEnum.CREDIT,
                OtherFeatureEnum.POINTS_PROGRAMS,
                OtherFeatureEnum.TERMS_AND_CONDITIONS,
                OtherFeatureEnum.PRIVACY_POLICY,
                OtherFeatureEnum.DELETE_ACCOUNT
            )
        }

    /**
     * An empty list means no external-order payment type is excluded.
     */
    override fun excludedPayments(): List<McExternalOrdersPaymentType> = emptyList()

    override val apiKey: String
        get() {
            return "API_KEY_PLACEHOLDER"
        }

    override val apiVersion: String
        get() {
            return "4.22.0"
        }

    override val buyFromLicenseType: LicenseType
        get() {
            return LicenseType.MOBILE_COMMERCE
        }

    /**
     * Class handed to the shared code for notification intents; here it is the app's main
     * activity.
     */
    override val notificationIntentActivityClass: Class<*>
        get() {
            return MainActivity::class.java
        }

    override val tsPayCallBackUrl: String
        get() {
            return "https://services.example/integration/tspay/linkToSave"
        }

    /**
     * The two flags are set opposite to each other: the app is mobile commerce, not marketplace,
     * in line with buyFromLicenseType.
     */
    override val isMarketPlaceApp: Boolean
        get() {
            return false
        }

    override val isMobileCommerce: Boolean
        get() {
            return true
        }

    override val isProd: Boolean
        get() = true

    /**
     * A fixed string, so the channel id stays the same across launches.
     */
    override fun notificationChannelId(): String {
        return "com.torvifen.fidelity.mtx00031.notifications"
    }

    override fun privacyPolicy(): String {
        return "https://www.iubenda.com/privacy-policy/POLICY_ID_PLACEHOLDER"
    }

    override fun termsAndConditions(): String {
        return "https://www.terms.example/termini-condizioni-uso"
    }
}
