/*
 * Stateless singleton function that converts any Throwable into an McResult error.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorMapper3 : (Throwable) -> Any? {
  override fun invoke(t: Throwable): Any? {
    return t.toMcError<Any?>()
  }
}
