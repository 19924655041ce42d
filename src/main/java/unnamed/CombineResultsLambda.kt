/*
 * One-argument function that folds the first result with CombineFiveFailure and
 * CombineRemainingResults, giving the latter the second result, the combiner, both extras and the
 * call's argument.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

import kotlin.jvm.functions.Function5

class CombineResultsLambda(private val first: McResult<*>, private val second: McResult<*>,
                           private val combine: Function5<Any?, Any?, Any?, Any?, Any?, Any?>, private val extra1: Any?, private val extra2: Any?) : (Any?) -> McResult<*> {
    override fun invoke(third: Any?): McResult<*> {
        return first.fold(
                CombineFiveFailure, CombineRemainingResults(second, combine, extra1, extra2, third)
        )
    }
}
