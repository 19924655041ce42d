/*
 * Builds a function that folds this result with FoldFailureFunction or a FoldSuccessFunction
 * holding transform, arg and the given value.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

@JvmSynthetic
internal fun <G, X, T, R : Any> McResult<X>.getFoldFunction(transform: (X?, T?, G?) -> R, arg: T?): (G?) -> McResult<R> =
        { value -> fold(FoldFailureFunction, FoldSuccessFunction(transform, arg, value)) as McResult<R> }
