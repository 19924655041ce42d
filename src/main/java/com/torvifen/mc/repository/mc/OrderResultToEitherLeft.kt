/*
 * Wraps a created order result in Either.Left, which marks the order-outcome branch of a
 * create-order Either.
 */
package com.torvifen.mc.repository.mc

import arrow.core.Either
import com.torvifen.mc.model.mc.CreateOrderResult

internal object OrderResultToEitherLeft : (CreateOrderResult) -> Either<CreateOrderResult, Nothing> {

    override operator fun invoke(orderResult: CreateOrderResult) = Either.Left(orderResult)
}
