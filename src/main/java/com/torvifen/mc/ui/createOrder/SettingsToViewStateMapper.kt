/*
 * Builds a view state from order settings via CreateOrderViewState.fromOrderSettings, packaged as
 * a function object for mapping.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.model.mc.CreateOrderSettings
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object SettingsToViewStateMapper : (CreateOrderSettings) -> CreateOrderViewState {
    override fun invoke(settings: CreateOrderSettings) = CreateOrderViewState.fromOrderSettings(settings)
}
