/*
 * Outcomes of confirming a base item. Four are plain singletons: three failures and Confirmed. Two
 * failures carry data: sales point details when the order limit is exceeded, or the cart quantity
 * check when cart stock fails.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck

sealed class ConfirmBaseItemResult {
    object StockFail : ConfirmBaseItemResult()
    object SkuFail : ConfirmBaseItemResult()
    object QtFail : ConfirmBaseItemResult()
    class OrderLimitExceeded(val salesPointDetails: McSalesPointDetails) : ConfirmBaseItemResult()
    class CartStockFail(val cartItemQuantityCheck: CartItemQuantityCheck) : ConfirmBaseItemResult()
    object Confirmed : ConfirmBaseItemResult()
}
