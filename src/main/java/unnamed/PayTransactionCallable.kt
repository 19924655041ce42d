/*
 * Action that opens the TsPay order detail screen for a pending transaction.
 */
package unnamed

import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.orders.McOrdersFragment

class PayTransactionCallable(private val fragment: McOrdersFragment, private val tsPay: TsPayTransaction) : () -> Unit {
    override fun invoke() {
        // The sales point id, order id and url are all taken from the transaction captured at
        // construction.
        fragment.navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailTsPay(tsPay.salesPointId, tsPay.orderId, tsPay.url))
    }
}
