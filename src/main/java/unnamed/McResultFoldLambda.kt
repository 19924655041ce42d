/*
 * Folds the stored result with ToMcErrorMapper2 and a McResultFoldSuccessLambda that gets
 * function, both stored arguments and this call's input as the third argument, then casts the fold
 * output to McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultFoldLambda(
    private val result: McResult<*>,
    private val function: (Any?, Any?, Any?, Any?) -> Any?,
    private val firstArg: Any?,
    private val secondArg: Any?
) : (Any?) -> McResult<*> {
    override fun invoke(p1: Any?): McResult<*> = result.fold(
        ToMcErrorMapper2, McResultFoldSuccessLambda(
            function = function,
            firstArg = firstArg,
            secondArg = secondArg,
            thirdArg = p1
        )
    ) as McResult<*>
}
