package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

// The delivery address has no position to measure its distance from: it is asked again
class AddressNotLocated(private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.order_address_not_located_title)
            .setMessage(R.string.order_address_not_located_message)
            .setPositiveButton(R.string.common_ok, MaxDistanceAcceptedDialogListener(fragment))
            .setNegativeButton(R.string.common_cancel, CancelDialogClickListener.INSTANCE)
            .show()
    }
}
