package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class AddressSelectionHandler(private val fragment: CreateOrderFragment) : (Address) -> Any? {
    override fun invoke(address: Address): Any? {
        return fragment.viewModel.updateViewState(AddressUpdate(address))
    }
}
