/*
 * Fetches points program data from the network: the detail call passes the isLogged value from
 * preferences, and the list call passes the fidelity id of the buy-from sales point.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import javax.inject.Inject

@Reusable
class FiPointsProgramRepository @Inject constructor(
    private val network: NetworkSource,
    private val local : LocalSource,
    private val preferences: PreferencesSource
){
    fun getPointsProgramDetail(pointsProgramId: Long)
        = preferences.isLogged.successConcatMap {
            network.fiPointsPrograms.getPointsProgramDetail(it,pointsProgramId)
        }

    fun getPointsPrograms(page: Int, size: Int)
        = local.configuration.buyFromSalesPoint.successConcatMap {
        // The id is null when there is no buy-from sales point or when it has no salesPoint.
        network.fiPointsPrograms.getPointsPrograms(page,size,it?.salesPoint?.fidelitySalesPointId)
    }
}
