/*
 * Builds a deferred navigation action; event must be OpenOrderDetail, and its orderId picks the
 * detail screen when the action is invoked.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.orders.McOrdersFragment

@JvmSynthetic
internal fun McOrdersFragment.getOpenOrderDetailAction(event: McOrdersAdapter.Event): () -> Unit = {
    navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetail((event as McOrdersAdapter.Event.OpenOrderDetail).orderId))
}
