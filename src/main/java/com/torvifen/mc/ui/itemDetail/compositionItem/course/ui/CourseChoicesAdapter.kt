/*
 * Builds the flat row list for a course's choices screen from a CourseViewState and lets the base
 * adapter diff it against the previous list. Selected choices come first, then a single divider,
 * then the available choices, with placeholder rows when either part has nothing to show. Each row
 * kind has its own view type number, which getItemViewHolder maps back to a view holder class, so
 * the two tables must stay in step.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.CourseViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.state.CourseChoice

class CourseChoicesAdapter : BaseAdapter<CourseChoiceItem, CourseChoicesAdapter.Event>() {

    /**
     * Row actions passed through the adapter's event type: quantity changes carry only the choice
     * id, while the open and add events carry the whole product or selected choice.
     */
    sealed class Event {
        class IncreaseCourseChoiceQt(val courseChoiceId: String) : Event()
        class DecreaseCourseChoiceQt(val courseChoiceId: String) : Event()
        class OpenCourseChoiceDetailFromProduct(val productDetail: ProductDetail) : Event()
        class OpenCourseChoiceDetailFromSelected(val courseChoice: CourseChoice) : Event()
        class AddSkuSimpleCourseChoice(val productDetail: ProductDetail) : Event()
    }

    /**
     * Numbers 1 to 5 here must match the cases in getItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is Either.Left -> 0
            is Either.Right -> when (val courseChoice = item.value) {
                is CourseChoiceItem.Selected -> 1
                is CourseChoiceItem.SelectedEmpty -> 2
                CourseChoiceItem.Divider -> 3
                is CourseChoiceItem.Available -> 4
                is CourseChoiceItem.AvailableEmpty -> 5
            }
        }
    }

    fun updateCourseChoices(viewState: CourseViewState){
        // An empty course still gets one SelectedEmpty row, so the selected part is never empty.
        val selectedCourseChoices = viewState.course.choices.let { courseChoices ->
            if(courseChoices.isEmpty()) listOf(CourseChoiceItem.SelectedEmpty)
            else courseChoices.map { CourseChoiceItem.Selected(it) }
        }

        val divider = listOf(CourseChoiceItem.Divider)

        val availableCourseChoices = when {
            // Before loading has started, no available rows and no empty placeholder are shown.
            !viewState.availableChoices.started -> emptyList()
            // AvailableEmpty appears only once loading has finished with no records; while a page
            // is loading with no records, this section is empty.
            viewState.availableChoices.started &&
            !viewState.availableChoices.loadingFirstPage &&
            !viewState.availableChoices.loadingNextPage &&
            viewState.availableChoices.records.isEmpty() -> listOf(CourseChoiceItem.AvailableEmpty)
            else -> viewState.availableChoices.records.map { CourseChoiceItem.Available(it) }
        }

        // For example, two selected choices and three loaded records give 2 + 1 + 3 = 6 rows, with
        // the divider at index 2.
        val courseChoiceItems = selectedCourseChoices + divider + availableCourseChoices

        updateItems(courseChoiceItems)
    }

    /**
     * Any view type not listed here, including 0, gets the AvailableEmpty holder.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> CourseChoiceSelectedViewHolder(parent, this)
        2 -> CourseChoiceSelectedEmptyViewHolder(parent, this)
        3 -> CourseChoiceDividerViewHolder(parent, this)
        4 -> CourseChoiceAvailableViewHolder(parent, this)
        else -> CourseChoiceAvailableEmptyViewHolder(parent, this)
    }

    /**
     * Selected rows match by choice id and Available rows by item id; the placeholder and divider
     * rows match any row of the same kind, and rows of different kinds never match.
     */
    override fun areItemsTheSame(oldItem: CourseChoiceItem, newItem: CourseChoiceItem): Boolean {
        return when {
            oldItem is CourseChoiceItem.Selected && newItem is CourseChoiceItem.Selected -> {
                oldItem.courseChoice.id == newItem.courseChoice.id
            }
            oldItem is CourseChoiceItem.SelectedEmpty && newItem is CourseChoiceItem.SelectedEmpty -> {
                true
            }
            oldItem is CourseChoiceItem.Divider && newItem is CourseChoiceItem.Divider -> {
                true
            }
            oldItem is CourseChoiceItem.Available && newItem is CourseChoiceItem.Available -> {
                oldItem.item.itemId == newItem.item.itemId
            }
            oldItem is CourseChoiceItem.AvailableEmpty && newItem is CourseChoiceItem.AvailableEmpty -> {
                true
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CourseChoiceItem, newItem: CourseChoiceItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Rebinds in place only when the holder implements CourseChoiceViewHolder; other holders are
     * left unchanged.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CourseChoiceItem, newItem: CourseChoiceItem) {
        (viewHolder as? CourseChoiceViewHolder)?.bindCourseChoice(newItem)
    }
}
