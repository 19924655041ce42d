package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState

/** The newly loaded sales points replace the current state. */
object ViewStateReducer : (SalesPointsViewState, SalesPointsViewState) -> SalesPointsViewState {
    override fun invoke(state: SalesPointsViewState, currentState: SalesPointsViewState): SalesPointsViewState = state
}
