package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderAction(private val fragment: CreateOrderFragment) :
    (Unit) -> Any {
    override fun invoke(it: Unit): Any {
        return fragment.viewModel.createOrder()
    }
}
