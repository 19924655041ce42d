/*
 * Wraps Unit in Either.Right, the success branch, whose left side is Nothing.
 */
package com.torvifen.mc.repository.mc

import arrow.core.Either

internal object UnitToEitherRight : (Unit) -> Either<Nothing, Unit> {

    override operator fun invoke(it: Unit) = Either.Right(it)
}
