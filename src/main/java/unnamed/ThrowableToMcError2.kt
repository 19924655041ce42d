/*
 * Singleton function that turns any Throwable into an McError result.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcError2 : Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Any? = p1.toMcError<Any?>()
}
