/*
 * Routes a view click to one of six handlers picked by the integer kind. Both target and item are
 * untyped and cast only when the click happens, so a mismatched pairing throws ClassCastException
 * at click time, not at construction. Most branches build an event from the item and pass it to
 * the holder's onNext callback.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.news.list.NewsAdapter
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.showUnexpectedErrorDialog
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkusAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.Sku
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseChoiceViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseItem
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter
import java.math.BigDecimal

// Shared click listener; kind selects which adapter or view holder handles the click.
class ClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 hands the clicked news item straight to the adapter.
            0 -> (target as NewsAdapter).onNext(
                item as News
            )
            // Here the roles are reversed: item is the activity that shows the dialog and target
            // is the error it reports.
            1 -> (item as BaseActivity).showUnexpectedErrorDialog(
                target as Throwable
            )
            // Only the cart item's id is sent, wrapped in a DeleteItem event.
            2 -> (target as CartItemViewHolder).onNext.invoke(
                CartItemsAdapter.Event.DeleteItem((item as CartItemViewState).item.id)
            )
            3 -> (target as DeliveryDayViewHolder).onNext.invoke(
                item as DeliveryDay
            )
            4 -> {
                // Roles are reversed here too: target is the Sku and item is its view holder. A
                // null stock level lets the click through, and so does any positive level; for
                // example, a level of 0 or -1 drops the click, while 2 emits the Sku event.
                if ((target as Sku).skuStockLevel == null || target.skuStockLevel!! > BigDecimal.ZERO) {
                    (item as SkuViewHolder).onNext.invoke(
                        SkusAdapter.Event.Sku(target.skuId)
                    )
                }
            }
            else -> (target as CompositionCourseChoiceViewHolder).onNext.invoke(
                CompositionCoursesAdapter.Event.DecreaseCourseChoiceQt(
                    (item as CompositionCourseItem.CourseChoiceItem).courseChoice.id
                )
            )
        }
    }
}
