package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.CreateOrderResult

internal class AppendStripeKeyAction(
    private val createOrderRepository: McCreateOrderRepository,
    private val orderResult: CreateOrderResult
) : (Unit) -> Any  {

    override operator fun invoke(it: Unit) =
        createOrderRepository.appendStripePublishableKeyIfRequired(orderResult)
}
