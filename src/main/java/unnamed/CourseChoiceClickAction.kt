/*
 * Opens the course-choice detail screen for a clicked choice, combining ids from the fragment's
 * current view state with ids from the click event.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter

class CourseChoiceClickAction(
    private val fragment: CourseFragment,
    private val event: CourseChoicesAdapter.Event
) : () -> Unit {

    override fun invoke() {
        // Nothing happens until the view state holds a course id; the composition cart item id may
        // still be null and is passed as is.
        fragment.viewModel.viewState?.course?.id?.let { courseId ->
            val courseChoice = (event as CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromSelected).courseChoice
            // The event must be OpenCourseChoiceDetailFromSelected, or the cast just above throws.
            fragment.navigator.goTo(
                Screen.McScreen.ProductDetailsScreen.ProductDetailCourseChoice(
                    fragment.viewModel.viewState?.compositionItemCartItemId,
                    courseChoice.cartItem.itemId,
                    courseId,
                    courseChoice.id
                )
            )
        }
    }

}
