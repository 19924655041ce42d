/*
 * Given an id, folds the first result with ThrowableToMcErrorAlt.instance as one branch and, as
 * the other, a ResultCombiner holding the other three results, the combiner, the context and the
 * id.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class CombinedResultLambda(
    private val first: McResult<*>,
    private val second: McResult<*>,
    private val third: McResult<*>,
    private val fourth: McResult<*>,
    private val combiner: (Any, Any, Any, Any, Any, Any) -> Any,
    private val context: Any
) : (Any) -> Any {
    override fun invoke(id: Any): Any {
        return first.fold(ThrowableToMcErrorAlt.instance, ResultCombiner(second, third, fourth, combiner, context, id))
    }
}
