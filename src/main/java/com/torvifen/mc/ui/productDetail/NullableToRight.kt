/*
 * Function object that wraps any Nullable value, unchanged, in an Either.Right.
 */
package com.torvifen.mc.ui.productDetail

import arrow.core.Either

import com.torvifen.mc.common.Nullable

internal object NullableToRight: (Nullable<*>) -> Either.Right<Nullable<*>> {
    override fun invoke(nullable: Nullable<*>) = Either.Right(nullable)
}
