/*
 * Gathers the auth, product, content, profile, order and configuration network sources into one
 * injectable holder, so callers take a single dependency and reach each source through its
 * property.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NetworkSource @Inject constructor(
    val auth: McAuthNetworkSource,
    val fiConfiguration: FiConfigurationNetworkSource,
    val products: McProductsNetworkSource,
    val mpConfiguration: MpConfigurationNetworkSource,
    val contents: McContentsNetworkSource,
    val profile: McProfileNetworkSource,
    val order: McOrderNetworkSource,
    val mcConfiguration: McConfigurationNetworkSource,
    val fiOther: FiOtherNetworkSource,
    val fiPointsPrograms: FiPointsProgramsNetworkSource,
)
