/*
 * A click listener that casts one fragment to the type its kind expects and runs that screen's
 * action. The actions are a shipping fee dialog, going back, closing an options dialog, or a phone
 * input dialog.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionsDialog
import com.torvifen.mc.ui.profile.McProfileFragment
import java.math.BigDecimal

class FragmentClickListener2(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val createOrderFragment = fragment as CreateOrderFragment

                // The dialog appears only when the view state has a shippingFeeThreshold above
                // zero. The message shows the threshold formatted by toPriceString, and the OK
                // button uses DismissDialogListener.
                createOrderFragment.apply {
                    // Show shipping fee threshold dialog
                    viewModel.viewState.shippingFeeThreshold?.takeIf { it > BigDecimal.ZERO }?.let { threshold ->
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.order_shipping_fee_title)
                            .setMessage(getString(R.string.order_shipping_fee_message, threshold.toPriceString()))
                            .setPositiveButton(getString(R.string.common_ok), DismissDialogListener)
                            .show()
                    }
                }
            }
            // Uses the host activity's back handling; nothing happens if the fragment is detached.
            1 -> {
                (fragment as McDeleteAccountFragment).activity?.onBackPressed()
            }
            // Kind 2 expects an OptionsDialog and closes it.
            2 -> {
                (fragment as OptionsDialog).dismiss()
            }
            else -> {
                val mcProfileFragment = fragment as McProfileFragment

                mcProfileFragment.apply {
                    // Prefills the dialog with the customer's phone number, which is null when
                    // there is no customer. The entered value is passed to onPhone. Using
                    // childFragmentManager ties the dialog to the profile fragment.
                    InputDialog.show(
                        title = getString(R.string.profile_phone),
                        message = null,
                        initialValue = customer?.phoneNumber,
                        callback = { phone -> onPhone(phone) },
                        fragmentManager = childFragmentManager,
                        inputType = 3
                    )
                }
            }
        }
    }
}
