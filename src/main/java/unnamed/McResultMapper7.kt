/*
 * Wraps a function returning McResult and forwards each call to it unchanged.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultMapper7<T, R>(private val function: (T) -> McResult<R>) : (T) -> McResult<R> {
    override fun invoke(value: T): McResult<R> {
        return function(value)
    }
}
