/*
 * One dialog click listener serving two screens, chosen by id: 0 treats the fragment as
 * McAddressDialog, and any other value treats it as SplashFragment.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.auth.splash.SplashViewModel

class DialogClickListener4(private val fragment: Fragment, private val id: Int) : DialogInterface.OnClickListener {
  override fun onClick(i: DialogInterface, i2: Int) {
    when (id) {
      0 -> with(fragment as McAddressDialog) {
        // Loading is shown and ContinueWithoutSaving is emitted only when an address is set; the
        // dialog is dismissed either way.
        address?.also {
          showLoading()
          confirmSubject.onNext(ConfirmAction.ContinueWithoutSaving(address = it))
        }
        i.dismiss()
      }
      else -> {
        fragment as SplashFragment

        val viewModel: SplashViewModel = fragment.viewModel
        // Logout subscribes on the IO scheduler and delivers on main, and LogoutResultHandler for
        // this fragment then handles the result.
        val logout = viewModel.logout()
                .subscribeOn(AppScheduler.IO)
                .observeOn(AppScheduler.main)
        with(fragment) {
          logout.subscribeResultThenDispose { LogoutResultHandler(this)(it) }
        }
      }
    }
  }
}
