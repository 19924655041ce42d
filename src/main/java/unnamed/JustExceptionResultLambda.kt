/*
 * Singleton function that passes any Throwable to justExceptionResult and returns what it
 * produces.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justExceptionResult

object JustExceptionResultLambda : (Throwable) -> Any? {
    override fun invoke(p1: Throwable): Any? = justExceptionResult<Any?>(p1)
}
