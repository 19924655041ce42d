/*
 * A one-argument function that calls a five-argument function with four values fixed at
 * construction plus the new value last, and wraps what it returns in McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

internal class McResultInvoker(
    private val function: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    private val currentValue1: Any?,
    private val currentValue2: Any?,
    private val currentValue3: Any?,
    private val currentValue4: Any?,
) : Function1<Any?, McResult<*>> {
    override fun invoke(newValue: Any?) = McResult(
        function(
            currentValue1,
            currentValue2,
            currentValue3,
            currentValue4,
            newValue,
        )
    )
}
