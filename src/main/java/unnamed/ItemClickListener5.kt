/*
 * A click listener whose two values are cast to the types its kind expects. Kinds 0 and 2 send a
 * News or a DateTimeRange to a view holder's onNext. Kind 1 shows an unexpected-error dialog on a
 * BaseActivity, and any other kind opens course choice detail.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.news.list.NewsViewHolder
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.showUnexpectedErrorDialog
import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseChoiceViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseItem
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter

/**
 * The type parameters only require non-null values. The real types are checked by the casts in
 * onClick, so a wrong pairing fails when the view is clicked.
 */
class ItemClickListener5<T1 : Any, T2 : Any>(private val value0: T1, private val value1: T2, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val newsViewHolder = value0 as NewsViewHolder
                val news = value1 as News

                newsViewHolder.apply {
                    onNext(news)
                }
            }
            1 -> {
                // Kind 1 swaps the order: value0 holds the Throwable and value1 holds the
                // activity.
                val throwable = value0 as Throwable
                val baseActivity = value1 as BaseActivity

                baseActivity.apply {
                    showUnexpectedErrorDialog(throwable)
                }
            }
            2 -> {
                val deliveryTimeViewHolder = value0 as DeliveryTimeViewHolder
                val dateTimeRange = value1 as DateTimeRange

                deliveryTimeViewHolder.apply {
                    onNext(dateTimeRange)
                }
            }
            else -> {
                val compositionCourseChoiceViewHolder = value0 as CompositionCourseChoiceViewHolder
                val it = value1 as CompositionCourseItem

                compositionCourseChoiceViewHolder.apply {
                    // The item must be a CompositionCourseItem.CourseChoiceItem. Its courseChoice
                    // is wrapped in an OpenCourseChoiceDetail event.
                    onNext(CompositionCoursesAdapter.Event.OpenCourseChoiceDetail((it as CompositionCourseItem.CourseChoiceItem).courseChoice))
                }
            }
        }
    }
}
