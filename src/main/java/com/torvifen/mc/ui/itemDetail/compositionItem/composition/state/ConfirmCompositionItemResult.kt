/*
 * Outcomes of confirming a composed item: singleton objects mark success or a failed course or
 * quantity rule, while two classes carry the sales point details or cart quantity check behind the
 * failure.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.state

import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck

sealed class ConfirmCompositionItemResult {
    object CourseFail: ConfirmCompositionItemResult()
    object QtFail: ConfirmCompositionItemResult()
    class OrderLimitExceeded(val salesPointDetails: McSalesPointDetails): ConfirmCompositionItemResult()
    class CartStockFail(val cartItemQuantityCheck: CartItemQuantityCheck): ConfirmCompositionItemResult()
    object Confirmed: ConfirmCompositionItemResult()
}
