/*
 * View-state reducer that returns a copy of the given state with qtDisplay set to the stored
 * string.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState

class StringViewStateUpdate(private val value: String) : (BaseItemViewState) -> BaseItemViewState {
    override fun invoke(viewState: BaseItemViewState): BaseItemViewState {
        return viewState.copy(qtDisplay = value)
    }
}
