/*
 * Wraps combineCourseViewState as a two-argument function object; the private constructor leaves
 * the shared companion instance as the only one.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.CourseViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.combineCourseViewState

class CombineCourseViewStateFunction private constructor() :
    Function2<CourseViewState, CourseViewState, CourseViewState> {
    override fun invoke(courseState1: CourseViewState, courseState2: CourseViewState) =
        combineCourseViewState(courseState1, courseState2)

    companion object { val instance = CombineCourseViewStateFunction() }
}
