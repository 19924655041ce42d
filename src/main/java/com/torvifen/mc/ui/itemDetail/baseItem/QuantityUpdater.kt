/*
 * View-state update function that sets a fixed quantity, suitable for passing to updateViewState.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState

import java.math.BigDecimal

class QuantityUpdater(private val quantity: BigDecimal) : (BaseItemViewState) -> BaseItemViewState {

    override fun invoke(viewState: BaseItemViewState) = viewState.setQuantity(this.quantity)

}
