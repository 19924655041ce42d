package unnamed

import android.view.View
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseChoiceViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCourseItem
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter
import com.torvifen.mc.ui.products.categories.HomeContactsAdapter

class ItemClickListener(private val target: Any, private val item: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as CartItemViewHolder).run {
                (item as CartItemViewState).let {
                    onNext(
                        CartItemsAdapter.Event.OpenItemDetail(
                            it.item.itemId,
                            it.item.id
                        )
                    )
                }
            }
            1 -> (target as CompositionCourseChoiceViewHolder).run {
                (item as CompositionCourseItem).let {
                    onNext(
                        CompositionCoursesAdapter.Event.IncreaseCourseChoiceQt(
                            (it as CompositionCourseItem.CourseChoiceItem).courseChoice.id
                        )
                    )
                }
            }
            else -> (target as HomeContactsAdapter).run {
                onNext((item as FiAccount.SalesPoint))
            }
        }
    }
}
