/*
 * A state reducer that marks the chosen sales point through buyFrom; any event other than Selected
 * fails the cast.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState

class SelectSalesPointUpdate(
    private val event: SalesPointsAdapter.Event
) : (SalesPointsViewState) -> SalesPointsViewState {
    override fun invoke(it: SalesPointsViewState): SalesPointsViewState {
        return it.buyFrom((event as SalesPointsAdapter.Event.Selected).salesPointId)
    }
}
