/*
 * Wraps a McOrdersFragment so that calling the function calls its showLoading.
 */
package unnamed

import com.torvifen.mc.ui.orders.McOrdersFragment

class OrdersFragmentRunnable(private val fragment: McOrdersFragment) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            showLoading()
        }
    }
}
