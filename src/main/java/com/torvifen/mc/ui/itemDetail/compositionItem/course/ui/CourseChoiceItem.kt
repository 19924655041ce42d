/*
 * Models the rows of a course screen and binds each to its holder. Chosen rows show the sku,
 * quantity and total, and send open, decrease and increase events. Available rows show a product
 * and either add it or open its detail. The two empty rows and the divider show fixed text or
 * nothing. Every event goes to CourseChoicesAdapter through onNext.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice

/** The rows of a course: the chosen choices (or a note that there are none), a divider, then the available products. */
sealed class CourseChoiceItem {
    /**
     * Selected and Available carry data; SelectedEmpty, Divider and AvailableEmpty are single
     * objects for rows without data.
     */
    data class Selected(val courseChoice: CourseChoice) : CourseChoiceItem()
    object SelectedEmpty : CourseChoiceItem()
    object Divider : CourseChoiceItem()
    data class Available(val item: ProductDetail) : CourseChoiceItem()
    object AvailableEmpty : CourseChoiceItem()
}

/**
 * Common binding entry for all five holders.
 */
interface CourseChoiceViewHolder {
    fun bindCourseChoice(item: CourseChoiceItem)
}

/**
 * Routes the adapter's bind to bindCourseChoice and drops the position, so subclasses implement
 * only that method.
 */
abstract class BaseCourseChoiceViewHolder(parent: ViewGroup, layoutId: Int, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseItemViewHolder<CourseChoiceItem, CourseChoicesAdapter.Event>(parent, layoutId, adapterSubject), CourseChoiceViewHolder {

    override fun bind(item: CourseChoiceItem, position: Int) = bindCourseChoice(item)
}

class CourseChoiceSelectedViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseCourseChoiceViewHolder(parent, R.layout.item_course_choice, adapterSubject) {

    override fun bindCourseChoice(item: CourseChoiceItem) {
        // Throws ClassCastException for any row other than Selected, so the adapter must pair this
        // holder only with Selected rows.
        val courseChoice = (item as CourseChoiceItem.Selected).courseChoice
        itemView.findViewById<TextView>(R.id.descriptionTextView).text = courseChoice.cartItem.displaySkuDescription
        itemView.findViewById<TextView>(R.id.quantityTextView).text = courseChoice.cartItem.quantity.toQuantityString()
        itemView.findViewById<TextView>(R.id.priceTextView).text = courseChoice.cartItem.totalPrice.toPriceString()
        // This event differs from the one sent by available products, so the two paths can be
        // handled differently.
        itemView.setOnClickListener { onNext(CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromSelected(courseChoice)) }
        // The quantity buttons send only the choice id, and their listeners are replaced on each
        // bind.
        itemView.findViewById<View>(R.id.decreaseImageButton).setOnClickListener {
            onNext(CourseChoicesAdapter.Event.DecreaseCourseChoiceQt(courseChoice.id))
        }
        itemView.findViewById<View>(R.id.increaseImageButton).setOnClickListener {
            onNext(CourseChoicesAdapter.Event.IncreaseCourseChoiceQt(courseChoice.id))
        }
    }
}

class CourseChoiceSelectedEmptyViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseCourseChoiceViewHolder(parent, R.layout.item_selection, adapterSubject) {

    override fun bindCourseChoice(item: CourseChoiceItem) {
        // Shows a fixed message and ignores the row's data.
        itemView.findViewById<TextView>(R.id.textView).setText(R.string.item_detail_course_no_choice)
    }
}

class CourseChoiceDividerViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseCourseChoiceViewHolder(parent, R.layout.item_empty, adapterSubject) {

    /**
     * Nothing to bind.
     */
    override fun bindCourseChoice(item: CourseChoiceItem) = Unit
}

class CourseChoiceAvailableViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseCourseChoiceViewHolder(parent, R.layout.item_selection, adapterSubject) {

    // A product with a single sku is added at once, the others open their detail
    override fun bindCourseChoice(item: CourseChoiceItem) {
        // Same cast rule: only Available rows may reach this holder.
        val productDetail = (item as CourseChoiceItem.Available).item
        itemView.findViewById<TextView>(R.id.textView).text = productDetail.displayItemDescription
        itemView.setOnClickListener {
            // The sku count is read at click time. Zero skus also goes to the detail, since only a
            // count of exactly one adds directly.
            onNext(
                if (productDetail.skus.size == 1) CourseChoicesAdapter.Event.AddSkuSimpleCourseChoice(productDetail)
                else CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct(productDetail)
            )
        }
    }
}

class CourseChoiceAvailableEmptyViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CourseChoicesAdapter.Event>) :
    BaseCourseChoiceViewHolder(parent, R.layout.item_selection, adapterSubject) {

    override fun bindCourseChoice(item: CourseChoiceItem) {
        // Like the empty selection row, this shows fixed text only, here the no-available-choice
        // message.
        itemView.findViewById<TextView>(R.id.textView).setText(R.string.item_detail_course_no_available_choice)
    }
}
