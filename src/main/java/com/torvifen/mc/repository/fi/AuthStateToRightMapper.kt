/*
 * Wraps an auth state as Either.Right; the Nothing left type means no Left value can exist.
 */
package com.torvifen.mc.repository.fi

import arrow.core.Either
import com.torvifen.mc.model.mc.AuthState

object AuthStateToRightMapper : (AuthState) -> Either<Nothing, AuthState>{
    override fun invoke(authState: AuthState): Either<Nothing, AuthState> {
       return Either.Right(authState)
    }
}
