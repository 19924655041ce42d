/*
 * Whenever the dialog is dismissed, for any reason, sends the user to the order list through the
 * fragment's navigator.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderDismissListener(
    private val fragment: CreateOrderFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.navigator.navigateToOrderList()
    }
}
