package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.cart.CartFragment

internal class DialogClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                (fragment as McAddressDialog).apply {
                    address?.let { address ->
                        showLoading()
                        confirmSubject.onNext(ConfirmAction.SaveAsDefault(address))
                    }
                }
                dialogInterface.dismiss()
            }
            else -> {
                (fragment as CartFragment).apply {
                    ObservableSchedulers.observeOnMain(
                        AppScheduler.Companion,
                        viewModel.clearTryIt(),
                        "viewModel.clearTryIt()\n \u2026erveOn(AppScheduler.main)"
                    ).subscribeResultThenDispose(onSuccess = NavigateToLoginLambda(this))
                }
                dialogInterface.dismiss()
            }
        }
    }
}
