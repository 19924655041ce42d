package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.AuthState

internal class ResolveAuthStateFromSalesPoints(private val commonRepository: McCommonRepository) : (List <*>) -> Any {

    override operator fun invoke(salesPointsConfigurations: List<*>) =
        if (commonRepository.isAutoConfigured(salesPointsConfigurations))
            justResult(AuthState.MAIN)
        else commonRepository.autoConfigureSalesPointsIfPossible(salesPointsConfigurations).successConcatMap {
            commonRepository.local.configuration.salesPointConfigurations.successMap { newConfigurations ->
                if (commonRepository.isAutoConfigured(newConfigurations))
                    AuthState.MAIN
                else
                    AuthState.SALES_POINTS
            }
        }
}
