/*
 * One RxJava Consumer serves several screens, and the integer kind fixed at construction picks the
 * action run for each emitted value. Each branch casts target to the type that branch needs. Kinds
 * 0 to 2 also cast the emitted value. If the target or the value does not match the kind, accept
 * throws ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.Toolbar

import com.torvifen.fidelity.ui.content.content.ContentFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.dialog.SelectionDialog
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment

import io.reactivex.functions.Consumer

class ClickDispatcher2(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val b = target as ProgressBar
                // Kind 0 expects an Int and adds it to the current progress, so an emitted 5 moves
                // the bar from 10 to 15.
                val t = o as Int
                b.incrementProgressBy(t)
            }
            1 -> {
                val b = target as Toolbar
                val t = o as CharSequence
                b.title = t
            }
            2 -> {
                val b = target as ContentFragment
                val t = o as Content.Item
                // Only the item's id is carried into the navigation screen.
                b.navigator.goTo(Screen.FiScreen.OtherScreen.ContentItem(t.id))
            }
            3 -> {
                val b = target as CreateOrderFragment
                b.navigator.navigateToOrderList()
            }
            4 -> {
                val b = target as SelectionDialog
                b.onBackPressed = false
            }
            5 -> {
                val b = target as BaseItemFragment
                // view?. yields null when the fragment has no view, and findViewById yields null
                // when the pager is missing; either case makes !! throw.
                b.view?.findViewById<View>(R.id.imagesViewPager)!!.visibility = View.VISIBLE
            }
            6 -> {
                val b = target as CompositionItemFragment
                // A fresh Any is pushed purely as a signal, so downstream code must not depend on
                // its value.
                b.addToCartSubject.onNext(Any())
            }
            else -> {
                // The else branch catches every kind other than 0 to 6, including negative values.
                val b = target as ProductDetailFragment
                b.navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(
                        b.cartItemId == null,
                        false
                    )
                )
            }
        }
    }
}
