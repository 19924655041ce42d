/*
 * Applies a sales-point notification to a view state through notifiedFrom, using the event's sales
 * point id and its notify flag.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState

class NotifiedStateUpdater(private val event: SalesPointsAdapter.Event) : (SalesPointsViewState) -> SalesPointsViewState {
    override fun invoke(viewState: SalesPointsViewState): SalesPointsViewState {
        // Any other event type throws ClassCastException.
        val e = event as SalesPointsAdapter.Event.Notification
        return viewState.notifiedFrom(e.salesPointId, e.notify)
    }
}
