/*
 * On each emission, sends a RemoveOptionValue event carrying the bound option value's id to the
 * view holder.
 */
package unnamed

import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemOptionValueViewHolder
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemOptionValuesAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionValue
import io.reactivex.functions.Consumer

class OptionValueRemoveConsumer(
    val holder: BaseItemOptionValueViewHolder,
    val optionValue: OptionValue,
) : Consumer<Unit> {
  override fun accept(unit: Unit) {
    // The holder's onNext must be set by now, or !! throws NullPointerException.
    holder.onNext!!.invoke(BaseItemOptionValuesAdapter.Event.RemoveOptionValue(optionValue.optionValueId))
  }
}
