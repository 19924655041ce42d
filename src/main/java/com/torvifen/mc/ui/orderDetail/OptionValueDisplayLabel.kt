/*
 * Maps an option value straight to its display string.
 */
package com.torvifen.mc.ui.orderDetail

import com.torvifen.mc.model.mc.cart.OptionValue

internal object OptionValueDisplayLabel : (OptionValue) -> String {
    override fun invoke(ov: OptionValue) = ov.display
}
