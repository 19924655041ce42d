package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

// Blocks the form while the order is sent
class CreateOrderRequest(private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() = fragment.disableViews()
}
