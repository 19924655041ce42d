/*
 * Turns a Unit signal into Either.Right carrying the create-order errors given at construction.
 * The Unit value itself is ignored.
 */
package com.torvifen.mc.repository.mc

import arrow.core.Either
import com.torvifen.mc.model.mc.CreateOrderErrors

internal class CreateOrderErrorsToEitherRight(
    private val errors: CreateOrderErrors
) : (Unit) -> Either<Nothing, CreateOrderErrors> {

    override operator fun invoke(it: Unit) =
        Either.Right(errors)
}
