/*
 * Combines three McResults by folding the first: ThrowableToMcError handles its failure, and
 * CombineRemainingResults continues with the other two and combine.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Function3

class CombineThreeResults(private val combine: (Any?, Any?, Any?) -> Any?) : Function3<McResult<*>, McResult<*>, McResult<*>, McResult<*>> {
  override fun apply(resultT1: McResult<*>, resultT2: McResult<*>, resultT3: McResult<*>): McResult<*> {
    return resultT1.fold(ThrowableToMcError, CombineRemainingResults(resultT2, resultT3, combine))
  }
}
