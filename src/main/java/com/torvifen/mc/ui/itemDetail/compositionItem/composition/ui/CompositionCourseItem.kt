/*
 * Models the rows of a composition and binds each row type to its own holder. A header shows a
 * course with its limits and opens it when tapped. A choice row shows a chosen product's sku,
 * quantity and total, and sends open, decrease and increase events. A divider binds nothing. All
 * events go to CompositionCoursesAdapter through onNext.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.itemDetail.compositionItem.state.Course
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice

/** The rows of a composition: each course's header, its chosen choices, then a divider. */
sealed class CompositionCourseItem {
    data class CourseHeader(val course: Course) : CompositionCourseItem()
    data class CourseChoiceItem(val courseChoice: CourseChoice) : CompositionCourseItem()
    /**
     * A single shared object, since a divider carries no data.
     */
    object Divider : CompositionCourseItem()
}

/**
 * The header and choice holders route bind to this method, so rows can be bound without knowing
 * the holder class.
 */
interface CompositionCourseViewHolder {
    fun bindCompositionCourseItem(item: CompositionCourseItem)
}

class CompositionCourseHeaderViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CompositionCoursesAdapter.Event>) :
    BaseItemViewHolder<CompositionCourseItem, CompositionCoursesAdapter.Event>(parent, R.layout.item_selection, adapterSubject),
    CompositionCourseViewHolder {

    override fun bind(item: CompositionCourseItem, position: Int) = bindCompositionCourseItem(item)

    override fun bindCompositionCourseItem(item: CompositionCourseItem) {
        // The cast throws ClassCastException if this holder gets a row other than CourseHeader, so
        // the adapter must create it only for headers.
        val course = (item as CompositionCourseItem.CourseHeader).course
        val context = itemView.context
        // Null limits are dropped before joining. For example, description Starters with min 1 and
        // no max gives Starters, then the min label and 1, joined by a dash.
        itemView.findViewById<TextView>(R.id.textView).text = listOfNotNull(
            course.description,
            course.min?.let { "${context.getString(R.string.item_detail_course_min)} $it" },
            course.max?.let { "${context.getString(R.string.item_detail_course_max)} $it" }
        ).joinToString(" - ")
        // Each bind replaces the listener, so a recycled row opens the course it now shows.
        itemView.setOnClickListener { onNext(CompositionCoursesAdapter.Event.OpenCourse(course.id)) }
    }
}

class CompositionCourseChoiceViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CompositionCoursesAdapter.Event>) :
    BaseItemViewHolder<CompositionCourseItem, CompositionCoursesAdapter.Event>(parent, R.layout.item_course_choice, adapterSubject),
    CompositionCourseViewHolder {

    override fun bind(item: CompositionCourseItem, position: Int) = bindCompositionCourseItem(item)

    override fun bindCompositionCourseItem(item: CompositionCourseItem) {
        // Same rule as the header: only CourseChoiceItem rows may reach this holder, or the cast
        // throws.
        val courseChoice = (item as CompositionCourseItem.CourseChoiceItem).courseChoice
        itemView.findViewById<TextView>(R.id.descriptionTextView).text = courseChoice.cartItem.displaySkuDescription
        itemView.findViewById<TextView>(R.id.quantityTextView).text = courseChoice.cartItem.quantity.toQuantityString()
        itemView.findViewById<TextView>(R.id.priceTextView).text = courseChoice.cartItem.totalPrice.toPriceString()
        // Opening sends the whole choice, while the quantity buttons send only its id. Each bind
        // replaces all three listeners.
        itemView.setOnClickListener { onNext(CompositionCoursesAdapter.Event.OpenCourseChoiceDetail(courseChoice)) }
        itemView.findViewById<View>(R.id.decreaseImageButton).setOnClickListener {
            onNext(CompositionCoursesAdapter.Event.DecreaseCourseChoiceQt(courseChoice.id))
        }
        itemView.findViewById<View>(R.id.increaseImageButton).setOnClickListener {
            onNext(CompositionCoursesAdapter.Event.IncreaseCourseChoiceQt(courseChoice.id))
        }
    }
}

class CompositionCourseDividerViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<CompositionCoursesAdapter.Event>) :
    BaseItemViewHolder<CompositionCourseItem, CompositionCoursesAdapter.Event>(parent, R.layout.item_empty, adapterSubject),
    CompositionCourseViewHolder {

    /**
     * Nothing to bind; the row shows only its layout.
     */
    override fun bind(item: CompositionCourseItem, position: Int) = Unit

    override fun bindCompositionCourseItem(item: CompositionCourseItem) = Unit
}
