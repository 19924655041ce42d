/*
 * One click listener that serves three screens, chosen by kind. Kind 0 dials the account's first
 * phone number from the home fragment. Kind 1 sends the selected course choice to the holder's
 * onNext. Any other kind passes the order id to a callback held as target.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceItem
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceSelectedViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter
import com.torvifen.mc.ui.orders.McOrdersAdapter

class ClickHandler(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val account = item as FiAccount
                val fragment = target as HomeFragment
                // first() throws if the account has no phone numbers, and nothing starts when the
                // fragment has no activity.
                fragment.activity?.startSafeActivity(getDialIntent(account.phoneNumbers.first().phoneNumber))
            }
            1 -> {
                val holder = target as CourseChoiceSelectedViewHolder
                val courseChoice = item as CourseChoiceItem
                holder.onNext.invoke(
                    CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromSelected(
                        (courseChoice as CourseChoiceItem.Selected).courseChoice
                    )
                )
            }
            else -> {
                val order = item as McOrder
                // Only the function type is checked at runtime because the Event parameter is
                // erased.
                val listener = target as (McOrdersAdapter.Event) -> Unit
                listener.invoke(McOrdersAdapter.Event.OpenOrderDetail((order).id))
            }
        }
    }
}
