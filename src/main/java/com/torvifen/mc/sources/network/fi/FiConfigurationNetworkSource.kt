/*
 * Passes the customer device id straight to FiConfigurationApi and returns its Observable of the
 * fidelity account configuration, with no mapping, caching or error handling of its own.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityAccount
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiConfigurationNetworkSource @Inject constructor(
        private val configuration: FiConfigurationApi
) {

    fun getFidelityAccount(idAppCustomerDevice: Long): Observable<McResult<FidelityAccount>> {
        return configuration.getFidelityAccountConfiguration(idAppCustomerDevice)
    }
}
