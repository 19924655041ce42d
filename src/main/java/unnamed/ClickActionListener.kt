/*
 * A click listener whose action is chosen by kind. Two untyped values are cast to the types that
 * kind expects. Kind 0 opens an intent for a phone from a HomeFragment, kinds 1 and 2 send an item
 * to a view holder's onNext, and any other kind emits a payment event for a McOrder.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.pointsProgram.list.PointsProgramViewHolder
import com.torvifen.mc.common.android.getGooglePlusIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceAvailableViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceItem
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter
import com.torvifen.mc.ui.orders.McOrdersAdapter

/**
 * value0 and value1 must match the casts for kind. A mismatch throws ClassCastException, but only
 * when the view is clicked.
 */
class ClickActionListener(private val value0: Any, private val value1: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val homeFragment = value0 as HomeFragment
                val phone = value1 as String

                homeFragment.apply {
                    // Nothing happens if the fragment has no activity.
                    activity?.startSafeActivity(getGooglePlusIntent(phone))
                }
            }
            1 -> {
                val pointsProgramViewHolder = value0 as PointsProgramViewHolder
                val pointsProgram = value1 as PointsProgram

                pointsProgramViewHolder.apply {
                    onNext(pointsProgram)
                }
            }
            2 -> {
                val courseChoiceAvailableViewHolder = value0 as CourseChoiceAvailableViewHolder
                val it = value1 as CourseChoiceItem

                courseChoiceAvailableViewHolder.apply {
                    // The item must be CourseChoiceItem.Available; any other subtype throws
                    // ClassCastException.
                    onNext(CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct((it as CourseChoiceItem.Available).item))
                }
            }
            else -> {
                val mcOrder = value0 as McOrder
                // This cast is unchecked, so the function's parameter type is not verified here.
                val onNext = value1 as Function1<Any, Unit>

                mcOrder.apply {
                    // Only TSPAY and STRIPE orders emit an event, carrying the order id and
                    // amount. Any other payment type makes the click do nothing.
                    when (paymentType) {
                        McExternalOrdersPaymentType.TSPAY -> onNext(McOrdersAdapter.Event.OpenTsPayFragment(id, amount))
                        McExternalOrdersPaymentType.STRIPE -> onNext(McOrdersAdapter.Event.OpenStripeFragment(id, amount))
                        else -> Unit
                    }
                }
            }
        }
    }
}
