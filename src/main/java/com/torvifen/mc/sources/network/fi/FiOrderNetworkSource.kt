/*
 * Specializes McOrderNetworkSource so that getIdSalesPoint reads the sales point id from the local
 * configuration, while the order API and settings are only handed to the parent constructor.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class FiOrderNetworkSource @Inject constructor(
        order: McOrderApi,
        val local: LocalSource,
        settings: ISettingsSource
) : McOrderNetworkSource(order, settings) {

    override fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>> = local.configuration.buyFromSalesPointIdOrError
            .successMap {
                Nullable(it)
            }

}
