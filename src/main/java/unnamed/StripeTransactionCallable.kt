/*
 * Action that opens the Stripe order detail screen for a Stripe transaction.
 */
package unnamed

import com.torvifen.mc.model.mc.StripeTransaction
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.orders.McOrdersFragment

class StripeTransactionCallable(private val fragment: McOrdersFragment, private val stripe: StripeTransaction) : () -> Unit {
    override fun invoke() {
        // The sales point id, order id, publishable key, total and secret all come from the
        // transaction captured at construction.
        with(stripe) {
            fragment.navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailStripe(salesPointId, orderId, stripePublishableKey, total, secret))
        }
    }
}
