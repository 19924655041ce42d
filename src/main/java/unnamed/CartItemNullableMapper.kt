/*
 * Wraps each CartItem in Nullable. This stateless object is the single shared instance of the
 * function.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.mc.cart.CartItem

object CartItemNullableMapper : (CartItem) -> Nullable<CartItem> {
    override fun invoke(cartItem: CartItem): Nullable<CartItem> = Nullable(cartItem)
}
