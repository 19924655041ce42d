/*
 * Shows a Material alert dialog with a title and a max-distance message. Its OK button is handled
 * by MaxDistanceAcceptedDialogListener, bound to the same fragment. Its Cancel button is handled
 * by the shared CancelDialogClickListener instance.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderMaxDistanceDialog(
    private val fragment: CreateOrderFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached to a context, so invoke may only
        // be called while it is.
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(R.string.order_address_not_located_title)
            setMessage(R.string.order_address_max_distance_message)
        }
        materialAlertDialogBuilder.setPositiveButton(R.string.common_ok, MaxDistanceAcceptedDialogListener(fragment))
        materialAlertDialogBuilder.setNegativeButton(R.string.common_cancel, CancelDialogClickListener.INSTANCE)
        materialAlertDialogBuilder.show()
    }
}
