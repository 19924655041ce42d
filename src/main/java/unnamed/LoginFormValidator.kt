/*
 * Combines two validity flags into one, yielding true only when both are true. The first argument
 * is the password flag and the second is the email flag.
 */
package unnamed

import io.reactivex.functions.BiFunction

object LoginFormValidator : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isValidPassword: Boolean, isValidEmail: Boolean): Boolean =
        isValidEmail && isValidPassword
}
