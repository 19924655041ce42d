/*
 * Handles a dialog button by the integer code. Each branch casts the fragment to its own type, so
 * the fragment passed in must match the code.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment

class DialogClickListener5(private val fragment: BaseFragment, private val _code: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) = when (_code) {
        // Code 0 clears the cart and reconfigures sales points on the main scheduler. Loading
        // shows from subscription until a result arrives and goes to onConfigurationResult.
        0 -> {
            (fragment as SalesPointsFragment).run {
                viewModel
                    .clearCartAndConfigureSalesPoints()
                    .observeOn(AppScheduler.main)
                    .doOnSubscribe { startLoading() }
                    .doOnNext { stopLoading() }
                    .subscribeResultThenDispose(
                        onNext = ::onConfigurationResult
                    )
                // The dialog closes right after subscribing, without waiting for the result.
                dialogInterface.dismiss()
            }
        }

        else -> {
            // Any other code closes the dialog, disables the back-press callback and then
            // navigates to the order list.
            dialogInterface.dismiss()
            (fragment as TsPayFragment).backPressedCallback.isEnabled = false
            fragment.navigator.navigateToOrderList()
        }
    }

}
