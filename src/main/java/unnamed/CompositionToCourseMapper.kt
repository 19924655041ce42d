/*
 * Maps a composition view state to the course view state for the fixed courseId through
 * courseViewStateFrom; the declared result may be null.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.courseViewStateFrom

class CompositionToCourseMapper(
    private val courseId: String
) : (CompositionViewState) -> Any? {
    override fun invoke(compositionViewState: CompositionViewState) = compositionViewState.courseViewStateFrom(courseId)
}
