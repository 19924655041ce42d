package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

/**
 * Holds no state, so the single shared instance is reused; the private constructor prevents other
 * instances.
 */
class ClearCreateOrderStateFunction private constructor() : Function1<CreateOrderViewState, CreateOrderViewState> {
    // Only the first flag is reset; every other property keeps its value.
    override fun invoke(createOrderViewState: CreateOrderViewState) =
        createOrderViewState.copy(false)

    companion object { val instance = ClearCreateOrderStateFunction() }
}
