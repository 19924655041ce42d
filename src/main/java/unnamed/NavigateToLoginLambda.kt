/*
 * Ignores its Unit argument and asks the cart fragment's navigator to open login.
 */
package unnamed

import com.torvifen.mc.ui.cart.CartFragment

internal class NavigateToLoginLambda(private val fragment: CartFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigator.navigateToLogin()
    }
}
