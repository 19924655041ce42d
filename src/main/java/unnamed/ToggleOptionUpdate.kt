/*
 * A state reducer that toggles one fixed option value on any BaseItemViewState it receives.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState

class ToggleOptionUpdate(
    private val optionValue: String
) : (BaseItemViewState) -> BaseItemViewState {
    override fun invoke(viewState: BaseItemViewState) =
        viewState.toggleOptionValue(optionValue)
}
