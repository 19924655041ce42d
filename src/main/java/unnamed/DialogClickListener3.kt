/*
 * Handles positive dialog clicks for two fragments, chosen by kind: kind 0 copies an order to the
 * cart, and any other kind leaves payment for the order list.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment

class DialogClickListener3(val fragment: BaseFragment, val kind: Int) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) { when (kind) {
      // The copy runs on the IO scheduler, and navigation to the cart happens on the main thread
      // only after the result arrives. The dialog is dismissed right after subscribing, without
      // waiting for the copy to finish.
      0 -> (fragment as McOrderDetailsFragment).apply { viewModel.copyOrderToCart().subscribeOn(AppScheduler.IO).observeOn(AppScheduler.main).subscribeResultThenDispose { navigator.goTo(Screen.McScreen.CartScreen.Cart) }; di.dismiss() }
      else -> (fragment as TsPayFragment).apply { di.dismiss(); backPressedCallback.isEnabled = false; navigator.navigateToOrderList() } } }
}
