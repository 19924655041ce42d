/*
 * Specialises the shared repository for the fidelity side. The Stripe key comes from the locally
 * stored payment type, and sales point details come from local configuration. updateConfiguration
 * reads the stored customer-device id, fetches the fidelity account over the network and stores
 * it. It then filters the account's sales points through the demo-key rule and replaces the stored
 * sales points with the result. The stages are chained with successConcatMap, so each one receives
 * the value the previous stage produced.
 */
package com.torvifen.mc.repository.fi

import android.app.Application
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiCommonRepository @Inject constructor(
    preferences: PreferencesSource,
    network: NetworkSource,
    local: LocalSource,
    application: Application,
    settings: ISettingsSource,
    system: SystemSource,
) : McCommonRepository(preferences, network, local, application, settings, system) {
    /**
     * A missing payment type, Stripe profile or key each collapse into an empty Nullable rather
     * than an error.
     */
    override fun getStripePublishableKey(salesPointId: Long): Observable<McResult<Nullable<String>>> {
        return local.configuration.buyFromSalesPointStripePaymentType
            .successMap { nullablePaymentType ->
                Nullable(nullablePaymentType.value?.stripeProfile?.publishableKey)
            }
    }

    override fun updateConfiguration(): Observable<McResult<Unit>> {
        // The value named salesPointId here is the customer-device id read from preferences. It
        // travels in the pair's first slot next to the fetched account.
        return preferences.idAppCustomerDeviceResult
            .successConcatMap { salesPointId ->
                network.fiConfiguration.getFidelityAccount(salesPointId)
                    .successMap { salesPointId to it }
            }
            .successConcatMap { pair ->
                local.configuration.updateAccount(pair.second).successMap { pair }
            }
            .successConcatMap { pair ->
                fromCallableResult { pair }
            }
            .successConcatMap { pair ->
                val salesPointId = pair.first
                val account = pair.second
                // When the account has no sales point list, the field stays null. Otherwise the
                // demo filter may shrink the list, possibly to empty.
                val fixedSalesPoints =
                    account.fidelitySalesPoints?.let { filterDemoMobileCommerceSalesPoint(it) }

                // copy leaves the account stored by updateAccount unchanged; only the sales point
                // replacement sees the filtered list.
                val fixedAccount = account.copy(fidelitySalesPoints = fixedSalesPoints)

                local.configuration.replaceSalesPoints(
                    idAppCustomerDevice = salesPointId,
                    account = fixedAccount,
                    licenseType = settings.buyFromLicenseType
                )
            }
    }

    override fun getSalesPointDetails(salesPointId: Long?): Observable<McResult<McSalesPointDetails>> {
        return local.configuration.getSalesPointDetail(requiredField(salesPointId))
    }

    // With the demo API key only the sales points whose email matches the access username are kept;
    // without an access username none are kept.
    private fun filterDemoMobileCommerceSalesPoint(salesPoints: List<FidelitySalesPoint>): List<FidelitySalesPoint> {
        val accessUsername = preferences.accessUsername
        // For example, with the demo key and an access username equal to one sales point's email,
        // a list of three points shrinks to that one. Any other key returns the list as given.
        return if (settings.apiKey == "YOUR_DEMO_API_KEY" && accessUsername != null) {
            salesPoints.filter { it.email == accessUsername }
        } else if (settings.apiKey == "YOUR_DEMO_API_KEY" && accessUsername == null) {
            emptyList()
        } else {
            salesPoints
        }
    }

}
