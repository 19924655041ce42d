/*
 * Reacts to a stream value in a way chosen by kind: setting toolbar, view or text properties from
 * the value, opening dialogs or changing loading state on fragments, loading remote contents, or
 * reading a quantity from a picker. Several kinds ignore the value and use it only as a trigger.
 */
package unnamed

import android.view.View
import android.widget.CheckedTextView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torvifen.fidelity.ui.news.NewsFragment
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.repository.mc.McOtherRepository
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.option.OptionViewHolder
import io.reactivex.functions.Consumer
import java.math.BigDecimal

// Shared consumer; kind selects which UI element or screen reacts to the event.
class UiEventConsumer2(
    private val target: Any,
    private val kind: Int
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (kind) {
            // The Int overload of setSubtitle treats the value as a string resource id.
            0 -> (target as Toolbar).setSubtitle(t as Int)
            1 -> (target as View).isPressed = t as Boolean
            2 -> (target as CheckedTextView).isChecked = t as Boolean
            // The value is taken as a color int, not as a color resource id.
            3 -> (target as TextView).setTextColor(t as Int)
            // Kinds 4, 5, 6, 9 and 10 ignore the emitted value.
            4 -> (target as NewsFragment).apply {
                NewsFilterDialog().show(
                    childFragmentManager,
                    "NewsFilterDialog"
                )
            }
            5 -> (target as SalesPointsFragment).apply {
                this.stopLoading()
            }
            6 -> (target as () -> Unit).invoke()
            // Each event starts a new contents request, and its results go to the shared
            // ContentsObserver.observer.
            7 -> (target as McOtherRepository).networkSource.contents.getContents().successFlatMap(
                ContentsFlatMapper(
                    target
                )
            ).subscribe(ContentsObserver.observer)
            8 -> {
                val dialog = target as QuantityPickerDialog
                // Invalid or missing picker values are ignored.
                try {
                    // NumberPicker.value is an Int, so its text always parses; for example, a
                    // value of 3 emits BigDecimal 3. The catch mainly covers a null view.
                    dialog.quantitySubject.onNext(
                        BigDecimal(
                            dialog.view!!.findViewById<NumberPicker>(
                                R.id.numberPicker
                            ).value.toString().trim()
                        )
                    )
                } catch (ignored: Throwable) {
                }
            }
            9 -> (target as McOrderDetailsFragment).apply {
                showLoading()
            }
            10 -> (target as ProductDetailFragment).apply {
                // The flag is true only when the fragment has no cart item id.
                navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailOptions(cartItemId == null))
            }
            else -> (target as OptionViewHolder).onNext.invoke(
                t as String
            )
        }
    }
}
