/*
 * Turns a remove-option-value event into a state reducer that toggles that option value id in the
 * item view state.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemOptionValuesAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState

class ToggleOptionValueUpdate(private val event: BaseItemOptionValuesAdapter.Event.RemoveOptionValue) : (BaseItemViewState) -> BaseItemViewState {
    override fun invoke(t: BaseItemViewState) = t.toggleOptionValue(event.optionValueId)
}
