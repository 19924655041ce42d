/*
 * No-argument action that opens the input matching the captured ShowInput; most cases navigate to
 * a create-order screen.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment.Action.ShowInput

class ShowInputAction(private val input: ShowInput, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        // Day passes its selectingTime on, Address opens McAddressDialog in the child fragment
        // manager with the current address and two fragment-bound handlers, and any other
        // ShowInput does nothing.
        when (input) {
            is ShowInput.DeliveryType -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.DeliveryType)
            is ShowInput.Address -> McAddressDialog.show(fragment.childFragmentManager, fragment.viewModel.viewState.address, true, AddressSelectionHandler(fragment), AddressDialogCallback(fragment))
            is ShowInput.Day -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.DeliveryDay(input.selectingTime))
            is ShowInput.Time -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.DeliveryTime)
            is ShowInput.PaymentType -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.PaymentType)
            is ShowInput.OtherDestination -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.OtherDestination)
            is ShowInput.Table -> fragment.navigator.goTo(Screen.McScreen.CreateOrderScreen.Table)
            else -> {}
        }
    }
}
