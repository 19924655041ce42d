/*
 * Turns a cart quantity check into an optional problem: an allowed check becomes an empty
 * Nullable, a refused check is kept.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck

object CartItemCheckMapper : Function1<CartItemQuantityCheck, Nullable<CartItemQuantityCheck>> {
    override fun invoke(check: CartItemQuantityCheck): Nullable<CartItemQuantityCheck> =
        if (check.canAdd) Nullable(null) else Nullable(check)
}
