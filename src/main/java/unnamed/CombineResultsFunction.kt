/*
 * Wraps five stored results and a six-argument transform as a function of A, which hands the
 * combining to result1.fold through untyped helper lambdas.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class CombineResultsFunction<A, B, C, D, E, F, G>(
    private val result1: McResult<B>,
    private val result2: McResult<C>,
    private val result3: McResult<D>,
    private val result4: McResult<E>,
    private val result5: McResult<F>,
    private val transform: (A, B, C, D, E, F) -> G,
) : (A) -> McResult<G> {

    @Suppress("UNCHECKED_CAST") // the combiner takes the values untyped
    override fun invoke(p1: A): McResult<G> {
        // Erasure leaves these generic casts unchecked, so a type mismatch surfaces only where the
        // values are later used.
        return result1.fold(ResultFailureFunction, CombinedResultLambda(result2, result3, result4, result5, transform as (Any, Any, Any, Any, Any, Any) -> Any, p1 as Any) as (B) -> Any) as McResult<G>
    }
}
