/*
 * Resolves sales point data for the MP variant by overriding McCommonRepository queries with the
 * inherited local and network sources. Details come from local configuration when no id is given
 * and from the MP configuration endpoint otherwise, and the Stripe key lookup reuses that
 * endpoint. updateConfiguration reads the stored buy-from sales point. If salesPoint and
 * fidelitySalesPointId are both present, it fetches that point's details and hands them to
 * UpdateConfigurationFromSalesPointFunction together with this repository. If any link is null, it
 * returns Observable.fromCallable(SuccessUnitProvider.INSTANCE) without a network call.
 */
package com.torvifen.mc.repository.mp

import android.app.Application

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.mc.model.mapping.getAddress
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

import unnamed.SuccessUnitProvider

/**
 * MP business implementation of the common repository.
 *
 * @param preferences the preferences source used to access the preferences.
 */
@Reusable
class MpCommonRepository @Inject constructor(
        preferences: PreferencesSource,
        network: NetworkSource,
        local: LocalSource,
        application: Application,
        settings: ISettingsSource,
        system: SystemSource
) : McCommonRepository(preferences, network, local, application, settings, system) {

    /**
     * Retrieve the details of the given sales point, or of the sales point to buy from when
     * [salesPointId] is null.
     *
     * @param salesPointId the sales point id.
     *
     * @see McSalesPointDetails
     *
     * @return an observable emitting the sales point details.
     */
    override fun getSalesPointDetails(salesPointId: Long?): Observable<McResult<McSalesPointDetails>> {
        // A non-null id goes to the MP network endpoint, and the response is mapped field by
        // field. A null name becomes an empty string, and fidelitySalesPointId is taken from the
        // requested id rather than from the response. minimumOrderProcessingTime is null whenever
        // salesPoint or its externalOrdersSettings is absent.
        return when (salesPointId) {
            null -> {
                // A null id reads the stored buy-from sales point id and chains it with
                // successConcatMap into the local configuration lookup, so this branch makes no
                // network call.
                local.configuration.buyFromSalesPointIdOrError
                        .successConcatMap { id -> local.configuration.getSalesPointDetail(id) }
            }
            else -> network.mpConfiguration.getSalesPointDetails(salesPointId)
                    .successMap { fsp ->
                        McSalesPointDetails(
                                name = fsp.name.orEmpty(),
                                address = fsp.getAddress(),
                                fidelitySalesPointId = salesPointId,
                                image = fsp.image,
                                phoneNumber = fsp.phoneNumber,
                                email = fsp.email,
                                latitude = fsp.latitude,
                                longitude = fsp.longitude,
                                documentsLimitExceeded = fsp.documentsLimitExceeded,
                                minimumOrderProcessingTime = fsp.salesPoint?.externalOrdersSettings?.minimumOrderProcessingTime
                        )
                    }
        }
    }

    /**
     * Fetches the MP sales point details and wraps in Nullable the publishable key of the first
     * accepted payment whose type is STRIPE. Any null link yields Nullable(null), and so does a
     * first STRIPE entry without a stripeProfile. For example, with two STRIPE entries where only
     * the second has a profile, the result is Nullable(null).
     */
    override fun getStripePublishableKey(salesPointId: Long): Observable<McResult<Nullable<String>>> =
            network.mpConfiguration.getSalesPointDetails(salesPointId)
                    .successMap { fsp ->
                        Nullable(
                                fsp.salesPoint
                                        ?.externalOrdersSettings
                                        ?.acceptedPayments
                                        ?.firstOrNull { it.paymentType == ExternalOrdersPaymentType.STRIPE }
                                        ?.stripeProfile?.publishableKey
                        )
                    }

    /**
     * Updates/Retrieve the configuration from the Fidelity Server to the local system.
     *
     * @return an observable emitting the result of updating the configuration.
     */
    override fun updateConfiguration(): Observable<McResult<Unit>> =
            local.configuration.buyFromSalesPoint
                    .successConcatMap { db ->
                        db?.salesPoint?.fidelitySalesPointId?.let { salesPointId ->
                            network.mpConfiguration.getSalesPointDetails(salesPointId)
                                    .successConcatMap(UpdateConfigurationFromSalesPointFunction(this))
                        }
                                ?: Observable.fromCallable(SuccessUnitProvider.INSTANCE)
                    }

}
