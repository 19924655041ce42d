/*
 * Chooses the authentication destination from sales point configurations. The result is MAIN when
 * they are already auto-configured. Otherwise it attempts auto-configuration, reloads the stored
 * configurations, and picks MAIN or SALES_POINTS.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

internal class ResolveAuthStateFromSalesPoints(private val commonRepository: McCommonRepository) : (List<SalesPointConfiguration>) -> Observable<McResult<AuthState>> {

    override operator fun invoke(salesPointsConfigurations: List<SalesPointConfiguration>) =
        if (commonRepository.isAutoConfigured(salesPointsConfigurations))
            justResult(AuthState.MAIN)
        else commonRepository.autoConfigureSalesPointsIfPossible(salesPointsConfigurations).successConcatMap {
            // The check runs again on the reloaded configurations because the input list predates
            // the auto-configuration attempt. If the check still fails, the result is
            // SALES_POINTS.
            commonRepository.local.configuration.salesPointConfigurations.successMap { newConfigurations ->
                if (commonRepository.isAutoConfigured(newConfigurations))
                    AuthState.MAIN
                else
                    AuthState.SALES_POINTS
            }
        }
}
