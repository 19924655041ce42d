/*
 * Turns a fold over the first result into a one-argument function that passes its input on with
 * the stored values.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class ResultFoldFunction(
    private val first: McResult<*>,
    private val second: McResult<*>,
    private val transform: (Any?, Any?, Any?, Any?) -> Any?,
    private val argument: Any?
) : (Any?) -> McResult<*> {
    /**
     * The fold's return value is cast without a check, so any value that is not an McResult throws
     * ClassCastException here.
     */
    override fun invoke(value: Any?): McResult<*> =
        first.fold(ErrorToMcResultLambda, McResultFoldLambda(second, transform, argument, value)) as McResult<*>
}
