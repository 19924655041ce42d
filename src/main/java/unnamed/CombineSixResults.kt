/*
 * Rx Function6 that merges six results into one by folding the first with CombineSixFailure and
 * CombineResultsFunction, which gets the other five results and the combine lambda.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

import io.reactivex.functions.Function6

class CombineSixResults<A, B, C, D, E, F, R>(private val combine: (A, B, C, D, E, F) -> R) : Function6<McResult<A>, McResult<B>, McResult<C>, McResult<D>, McResult<E>, McResult<F>, McResult<R>> {
    override fun apply(first: McResult<A>, second: McResult<B>, third: McResult<C>, fourth: McResult<D>, fifth: McResult<E>, sixth: McResult<F>): McResult<R> {
        return first.fold(
                CombineSixFailure, CombineResultsFunction(second, third, fourth, fifth, sixth, combine)
        )
    }
}
