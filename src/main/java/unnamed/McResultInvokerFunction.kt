/*
 * Fixes the first five arguments of a six-argument function, wrapping each call's result in an
 * McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

@JvmSynthetic
internal fun <R : Any, T, A, I, K, L, M> same(
        function: (M?, L?, K?, I?, A?, T?) -> R,
        m: M?,
        l: L?,
        k: K?,
        i: I?,
        a: A?
) = { value: T? -> McResult(function(m, l, k, i, a, value)) }
