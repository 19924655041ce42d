/*
 * Click listener that uses kind to choose casts for target and payload, then forwards the payload,
 * or an event built from it, to the target's handler. Kinds 0, 2 and 6 pass the payload straight
 * through. Kind 1 opens an email intent, and kinds 4 and 5 build adapter events. Any other value,
 * including 3, takes the course-choice branch. A target or payload of the wrong type for its kind
 * throws ClassCastException when the view is clicked.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.content.content.ContentItemViewHolder
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.pointsProgram.list.PointsProgramsAdapter
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceAvailableViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoiceItem
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseChoiceViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseItem
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter
import com.torvifen.mc.ui.products.categories.HomeContactsAdapter

class ItemClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ContentItemViewHolder).onNext.invoke(payload as Content.Item)
            1 -> {
                val fragment = target as HomeFragment
                val account = payload as FiAccount
                // first() throws if the account has no emails. No activity is started when the
                // fragment is not attached to one.
                fragment.activity?.startSafeActivity(getEmailIntent(account.emails.first().email))
            }
            2 -> (target as PointsProgramsAdapter).onNext(payload as PointsProgram)
            // Opens the item detail screen, passing the item's itemId first and its own id second.
            4 -> (target as CartItemViewHolder).run {
                (payload as CartItemViewState).let {
                    onNext(
                        CartItemsAdapter.Event.OpenItemDetail(
                            it.item.itemId,
                            it.item.id
                        )
                    )
                }
            }
            5 -> (target as CompositionCourseChoiceViewHolder).run {
                (payload as CompositionCourseItem).let {
                    onNext(
                        CompositionCoursesAdapter.Event.IncreaseCourseChoiceQt(
                            (it as CompositionCourseItem.CourseChoiceItem).courseChoice.id
                        )
                    )
                }
            }
            6 -> (target as HomeContactsAdapter).run {
                onNext((payload as FiAccount.SalesPoint))
            }
            else -> {
                // In this branch the target is the item and the payload is the view holder, the
                // reverse of the other kinds.
                val choiceItem = target as CourseChoiceItem
                val courseChoice = (payload as CourseChoiceAvailableViewHolder).onNext
                val available = choiceItem as CourseChoiceItem.Available
                // A product with exactly one SKU is added directly as a simple course choice. A
                // product with zero or several SKUs opens the course choice detail instead.
                when {
                    available.item.skus.size == 1 -> courseChoice.invoke(CourseChoicesAdapter.Event.AddSkuSimpleCourseChoice(available.item))
                    else -> courseChoice.invoke(CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct(available.item))
                }
            }
        }
    }
}
