/*
 * Applies transform to five McResult values plus one extra argument, producing a single McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class CombineResultsFunction<A, B, C, D, E, F, G>(
    private val result1: McResult<A>,
    private val result2: McResult<B>,
    private val result3: McResult<C>,
    private val result4: McResult<D>,
    private val result5: McResult<E>,
    private val transform: (A, B, C, D, E, F) -> G,
) : (F) -> McResult<G> {

    override fun invoke(p1: F): McResult<G> {
        // Folds the first result. A failure goes to ResultFailureFunction. A success goes to
        // CombinedResultLambda, which receives the other four results, transform and p1.
        return result1.fold(ResultFailureFunction, CombinedResultLambda<A, B, C, D, E, F, G>(result2, result3, result4, result5, transform, p1))
    }
}
