/*
 * Merges two McResults by folding result1 with McSuccessMapper and a ResultCombineFunction that
 * holds result2 and combine; the folded value is cast back to McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.BiFunction

class ResultCombiner2(
    val combine: (Any?, Any?) -> Any?
) : BiFunction<McResult<*>, McResult<*>, McResult<*>> {
    override fun apply(result1: McResult<*>, result2: McResult<*>): McResult<*> = result1.fold(
        McSuccessMapper,
        ResultCombineFunction(result2, combine)
    ) as McResult<*>
}
