/*
 * One dialog button listener serves several screens: id picks which type fragment is cast to and
 * which action runs on a click. The which argument is never read. Id 0 hands typed input to a
 * callback, 2 saves an address as default, 3 clears the try-it state and then navigates, and every
 * other id closes a composition item screen.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment

class DialogClickListener(
    val fragment: Fragment,
    val id: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            // invokeOnBackPressed is cleared before the callback runs. If the dialog or its input
            // view is missing, the nullable toString passes the literal string "null".
            0 -> (fragment as InputDialog).run {
                invokeOnBackPressed = false
                callback(this.dialog?.findViewById<TextInputEditText>(R.id.input)?.text.toString())
            }
            // Loading and the SaveAsDefault action happen only when an address is set, but the
            // dialog is dismissed either way.
            2 -> {
                (fragment as McAddressDialog).apply {
                    address?.let { address ->
                        showLoading()
                        confirmSubject.onNext(ConfirmAction.SaveAsDefault(address))
                    }
                }
                dialog.dismiss()
            }
            // The dialog is dismissed right away without waiting for clearTryIt.
            // NavigateToLoginLambda runs on the main scheduler once that result arrives.
            3 -> {
                (fragment as CartFragment).apply {
                    viewModel.clearTryIt().observeOn(AppScheduler.main)
                        .subscribeResultThenDispose(onNext = NavigateToLoginLambda(this))
                }
                dialog.dismiss()
            }
            else -> (fragment as CompositionItemFragment).run {
                // Any id other than 0, 2 or 3, including 1, lands here. Nothing happens on back
                // press if the fragment has no activity.
                dialog.dismiss()
                activity?.onBackPressed()
            }
        }
    }
}
