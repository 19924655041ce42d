/*
 * Builds a state reducer that applies a quantity change of -1 to a single course choice and
 * returns the resulting state.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter

class DecreaseCourseChoiceUpdater(
    val event: CompositionCoursesAdapter.Event,
) : Function1<CompositionViewState, CompositionViewState> {
    /**
     * The event must be a DecreaseCourseChoiceQt or the cast throws; its courseChoiceId and -1 go
     * to changeCourseChoiceQt, whose returned state is the result.
     */
    override fun invoke(state: CompositionViewState): CompositionViewState =
        state.changeCourseChoiceQt(
            (event as CompositionCoursesAdapter.Event.DecreaseCourseChoiceQt).courseChoiceId,
            -1,
        )
}
