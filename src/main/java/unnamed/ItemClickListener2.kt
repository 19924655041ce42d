/*
 * One click listener shared by several lists, where kind chooses how target and item are cast and
 * what a click sends. Kinds 0 and 1 pass the item to an adapter's onNext, kind 2 sends an option
 * value id, kind 3 sends a quantity-increase event for a selected course choice, and every other
 * kind sends a retry-payment event for an order.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.content.content.ContentItemsAdapter
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterAdapter
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionValueViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceItem
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceSelectedViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter
import com.torvifen.mc.ui.orders.McOrdersAdapter

class ItemClickListener2(
    val target: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Target and item must match the kind's types, because a mismatch throws only when the
        // view is clicked, not when the listener is built.
        when (kind) {
            0 -> {
                val adapter = target as ContentItemsAdapter
                val content = item as Content.Item
                adapter.onNext(content)
            }
            1 -> {
                val adapter = target as NewsFilterAdapter
                val location = item as NewsFilterViewState.SalesPoint
                adapter.onNext(location)
            }
            2 -> {
                val holder = target as OptionValueViewHolder
                val optionValue = item as OptionValue
                holder.onNext.invoke(optionValue.optionValueId)
            }
            3 -> {
                val holder = target as CourseChoiceSelectedViewHolder
                val itemValue = item as CourseChoiceItem
                // The item must be the Selected variant of CourseChoiceItem, otherwise this cast
                // throws.
                holder.onNext.invoke(CourseChoicesAdapter.Event.IncreaseCourseChoiceQt((itemValue as CourseChoiceItem.Selected).courseChoice.id))
            }
            else -> {
                // Any kind outside 0 to 3, negative values included, lands here, and target must
                // then be a callback taking an order event.
                val adapter = target as (McOrdersAdapter.Event) -> Unit
                val order = item as McOrder
                adapter.invoke(McOrdersAdapter.Event.RetryOrderPayed(order.id))
            }
        }
    }
}
