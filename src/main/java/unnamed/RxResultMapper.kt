/*
 * RxJava mapper whose behaviour depends on kind and on the owner's type: it registers a device,
 * emits the recovery email, or handles a composition course event. Each branch casts both the
 * owner and the input, so a mismatched pairing throws ClassCastException.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter
import io.reactivex.Observable
import io.reactivex.functions.Function

class RxResultMapper(
    private val owner: Any,
    private val kind: Int
) : Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(o: Any): Any {
        return when (kind) {
            // Kind 0 expects a String input and passes it to the repository's registerDevice.
            0 -> (owner as McCommonRepository).network.auth.registerDevice(o as String)
            // Kind 1 ignores its input; when there is no current email, it returns an empty
            // Observable, so nothing flows downstream.
            1 -> (owner as RecoveryFragment).currentEmail?.let { email -> Observable.just(email) } ?: Observable.empty()
            else -> {
                // Any kind other than 0 or 1 expects a CompositionItemFragment owner and a
                // CompositionCoursesAdapter.Event input.
                val fragment = owner as CompositionItemFragment
                val event = o as CompositionCoursesAdapter.Event
                // Course and course-choice navigation run on the main scheduler through
                // fromCallableResult, while quantity changes update the view state through the
                // view model.
                when (event) {
                    is CompositionCoursesAdapter.Event.OpenCourse -> {
                        fromCallableResult(AppScheduler.main, CourseNavigation(fragment, event))
                    }

                    is CompositionCoursesAdapter.Event.DecreaseCourseChoiceQt -> {
                        fragment.viewModel.updateViewState(DecreaseCourseChoiceUpdater(event))
                    }

                    is CompositionCoursesAdapter.Event.IncreaseCourseChoiceQt -> {
                        fragment.viewModel.updateViewState(IncreaseCourseChoiceUpdater(event))
                    }

                    is CompositionCoursesAdapter.Event.OpenCourseChoiceDetail -> {
                        fromCallableResult(AppScheduler.main, CourseChoiceDetailNavigation(fragment, event))
                    }
                }
            }
        }
    }
}
