/*
 * A UI consumer that picks one of twelve actions by id, casting target to the widget, fragment,
 * dialog or view model that action needs. Only ids 0 to 3 use event as the value to apply. Ids 4
 * to 10 ignore it, and the final branch reads it only when it is a Selected event.
 */
package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkusDialog
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragment
import com.torvifen.mc.ui.itemDetail.main.MainViewModel
import com.torvifen.mc.ui.itemDetail.main.MainViewState
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.products.products.ProductsAdapter
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.functions.Consumer

class UiEventConsumer(
    val target: Any,
    val id: Int,
) : Consumer<Any?> {
  override fun accept(event: Any?) {
    when (id) {
      0 -> (target as Toolbar).setTitle(event as CharSequence)
      1 -> (target as View).setEnabled(event as Boolean)
      2 -> (target as AutoCompleteTextView).setThreshold(event as Int)
      // The event is a string resource id, resolved through the target's own context before it is
      // set as the error text.
      3 ->
          (target as TextView).setError(
              target.context.resources.getText(event as Int),
          )
      4 -> (target as SalesPointsFragment).startLoading()
      // Shows loading before emitting ConfirmPressed, matching the order of the save-as-default
      // path in DialogClickListener.
      5 ->
          (target as McAddressDialog).run {
            showLoading()
            confirmSubject.onNext(ConfirmAction.ConfirmPressed)
          }
      // Nothing happens when the fragment is not attached, because activity is then null. Id 8
      // behaves the same way.
      6 -> (target as BaseItemFragment).activity?.onBackPressed()
      7 -> (target as SkusDialog).dismiss()
      8 -> (target as CourseFragment).activity?.onBackPressed()
      9 -> (target as MainViewModel).viewStateSubject.onNext(MainViewState.Loading)
      10 -> (target as McOrderDetailsFragment).hideLoading()
      else ->
          (target as ProductsFragment).run {
            (event as? ProductsAdapter.Event.Selected)?.also {
              // Any id above 10 or below 0 lands here. Events other than Selected are ignored, and
              // the detail screen gets the item id with null as its second argument.
              navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(it.itemId, null))
            }
          }
    }
  }
}
