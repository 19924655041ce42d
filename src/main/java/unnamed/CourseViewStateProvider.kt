/*
 * When invoked, returns the course view model's observable view state for the stored key.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseViewModel

class CourseViewStateProvider(private val vm: CourseViewModel, private val key: String) : () -> Any? {
    override fun invoke(): Any? {
       return vm.getObservableViewState(this.key)
    }
}
