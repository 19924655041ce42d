/*
 * Holds a created order so that a Unit-triggered step can ask McCreateOrderRepository to append a
 * Stripe publishable key when one is required. The Unit input is ignored.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

internal class AppendStripeKeyAction(
    private val createOrderRepository: McCreateOrderRepository,
    private val orderResult: CreateOrderResult
) : (Unit) -> Observable<McResult<CreateOrderResult>>  {

    override operator fun invoke(it: Unit) =
        createOrderRepository.appendStripePublishableKeyIfRequired(orderResult)
}
