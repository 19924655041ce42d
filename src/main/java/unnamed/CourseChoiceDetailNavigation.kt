/*
 * Opens the detail screen for one course choice. It finds the course in the fragment's view state
 * whose choices include that choice, then navigates with the fragment's cart item id, the choice's
 * item id, the course id and the choice id.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter

class CourseChoiceDetailNavigation(
    private val fragment: CompositionItemFragment,
    private val event: CompositionCoursesAdapter.Event,
) : Function0<Unit> {
    override fun invoke() {
        // The event must be OpenCourseChoiceDetail, and any other event type throws on this cast.
        val courseChoiceDetail = (event as CompositionCoursesAdapter.Event.OpenCourseChoiceDetail).courseChoice
        val viewState = fragment.viewModel.viewState
        // Takes the first course holding a choice with the same id; later matches are ignored.
        val course = viewState?.courses?.find { c ->
            c.choices.any {
                it.id == courseChoiceDetail.id
            }
        }
        // Nothing happens when the view state is null or no course holds the choice.
        course?.id?.let {
            fragment.navigator.goTo(
                Screen.McScreen.ProductDetailsScreen.ProductDetailCourseChoice(
                    fragment.cartItemId,
                    courseChoiceDetail.cartItem.itemId,
                    it,
                    courseChoiceDetail.id
                )
            )
        }
    }
}
