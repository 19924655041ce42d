/*
 * Maps a cart quantity check to a confirmation result: Confirmed when canAdd is true, otherwise
 * CartStockFail carrying the check.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.ui.itemDetail.baseItem.state.ConfirmBaseItemResult

object ConfirmResultMapper: (CartItemQuantityCheck) -> ConfirmBaseItemResult {

        override fun invoke(result: CartItemQuantityCheck): ConfirmBaseItemResult {
            return if (result.canAdd) ConfirmBaseItemResult.Confirmed else ConfirmBaseItemResult.CartStockFail(result)
        }

}
