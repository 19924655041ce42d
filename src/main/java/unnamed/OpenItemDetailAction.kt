/*
 * Navigates from the cart to the detail screen for an item and its cart item. The event must be
 * OpenItemDetail, or the cast throws.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.cart.CartItemsAdapter

class OpenItemDetailAction(private val fragment: CartFragment, private val event: CartItemsAdapter.Event): () -> Unit {
    override fun invoke() {
        fragment.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(
            (event as CartItemsAdapter.Event.OpenItemDetail).itemId,
            event.cartItemId
        ))
    }
}
