/*
 * Turns a list of courses into one flat RecyclerView list and tells the base adapter how to diff
 * it. updateCourses expands each course into a header row, one row per choice and a closing
 * divider, then hands the list to updateItems. On each update the base adapter relies on
 * areItemsTheSame, areContentsTheSame and applyItemChange to decide which rows to keep, rebind or
 * replace.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.itemDetail.compositionItem.state.Course
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice

class CompositionCoursesAdapter
    : BaseAdapter<CompositionCourseItem, CompositionCoursesAdapter.Event>() {

    sealed class Event {
        class OpenCourse(val courseId: String) : Event()
        class IncreaseCourseChoiceQt(val courseChoiceId: String) : Event()
        class DecreaseCourseChoiceQt(val courseChoiceId: String) : Event()
        class OpenCourseChoiceDetail(val courseChoice: CourseChoice) : Event()
    }

    // View types: 0 empty, 1 course header, 2 course choice, 3 divider
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is Either.Right -> when (item.value) {
                is CompositionCourseItem.CourseHeader -> 1
                is CompositionCourseItem.CourseChoiceItem -> 2
                is CompositionCourseItem.Divider -> 3
            }
            is Either.Left -> 0
        }

    // View type 0 has no branch of its own, so it falls into else together with 3 and is drawn by
    // the divider holder.
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CompositionCourseItem, Event> =
        when (viewType) {
            1 -> CompositionCourseHeaderViewHolder(parent, this)
            2 -> CompositionCourseChoiceViewHolder(parent, this)
            else -> CompositionCourseDividerViewHolder(parent, this)
        }

    // Example: course A with choices a1 and a2 plus course B with none gives [Header A, a1, a2,
    // Divider, Header B, Divider], six rows, in the same order as the courses and choices.
    fun updateCourses(courses: kotlin.collections.List<Course>) {
        updateItems(
            courses.map {
                listOf(CompositionCourseItem.CourseHeader(it)) +
                        it.choices.map { CompositionCourseItem.CourseChoiceItem(it) } +
                        listOf(CompositionCourseItem.Divider)
            }.flatten()
        )
    }

    // Only holders that implement CompositionCourseViewHolder are rebound in place; any other
    // holder keeps what it showed.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CompositionCourseItem, newItem: CompositionCourseItem) {
        (viewHolder as? CompositionCourseViewHolder)?.bindCompositionCourseItem(newItem)
    }

    // A pair of Dividers never has equal contents, and areItemsTheSame also returns false for it,
    // so dividers are always replaced rather than reused.
    override fun areContentsTheSame(oldItem: CompositionCourseItem, newItem: CompositionCourseItem): Boolean =
        oldItem != CompositionCourseItem.Divider && oldItem == newItem

    // Headers match on course id and choice rows on choice id, so a row whose data changed but
    // whose id did not is kept and passed on to areContentsTheSame; rows of different kinds never
    // match.
    override fun areItemsTheSame(oldItem: CompositionCourseItem, newItem: CompositionCourseItem): Boolean =
        if (oldItem is CompositionCourseItem.CourseChoiceItem && newItem is CompositionCourseItem.CourseChoiceItem) {
            oldItem.courseChoice.id == newItem.courseChoice.id
        } else if (oldItem is CompositionCourseItem.CourseHeader && newItem is CompositionCourseItem.CourseHeader) {
            oldItem.course.id == newItem.course.id
        } else {
            false
        }
}
