/*
 * Wraps a function so that its output comes back inside a new McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McSuccessWrapper(private val function: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = McResult(function.invoke(p1))
}
