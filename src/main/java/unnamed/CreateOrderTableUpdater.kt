/*
 * State reducer that sets the create-order view state's table to the table the fragment holds at
 * the time of each call.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class CreateOrderTableUpdater(
    private val fragment: TableFragment
) : Function1<CreateOrderViewState, CreateOrderViewState> {
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState =
        state.setTable(fragment.table)
}
