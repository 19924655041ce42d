/*
 * Opens the course-choice detail screen for a product tapped in the course choices list, but only
 * when the view model accepts that course.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter

class CourseChoiceNavigationLambda(val event: CourseChoicesAdapter.Event, val fragment: CourseFragment) : () -> Unit {
/**
 * The cast assumes the event is OpenCourseChoiceDetailFromProduct. A null courseId or a rejected
 * one means no navigation happens, and a null cart item id is passed on as is.
 */
override fun invoke() { (event as CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct).productDetail.run { courseId?.takeIf { fragment.viewModel.canAddCourseChoiceToCourse(it) }?.let { val cartItemId = fragment.viewModel.viewState?.compositionItemCartItemId; fragment.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailCourseChoice(cartItemId, itemId, it, null)) } } } }
