/*
 * Subclass of McOrderNetworkSource that passes api and settings through unchanged and overrides
 * only getIdSalesPoint.
 */
package com.torvifen.mc.sources.network.mp

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

// The marketplace buys from many sales points: its orders are not limited to one
@Reusable
class MpOrderNetworkSource @Inject constructor(
        api: McOrderApi,
        settingsSource: ISettingsSource
) : McOrderNetworkSource(api, settingsSource) {

    /**
     * Always returns a result wrapping Nullable(null), so callers of getIdSalesPoint receive no
     * sales point id.
     */
    override fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>> = justResult(Nullable<Long>(null))
}
