/*
 * Holds either a value or a failure; fold is the one branch point that the other helpers build on.
 */
package com.torvifen.mc.model.result

sealed class McResult<out T> {
    data class Success<out T>(val value: T) : McResult<T>()
    data class Error(val cause: Throwable) : McResult<Nothing>()

    fun <R> fold(onError: (Throwable) -> R, onSuccess: (T) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Error -> onError(cause)
    }

    /**
     * Calls onError with the cause and returns null; a Success that holds null also returns null,
     * so null alone does not mean a failure.
     */
    fun valueOrNull(onError: (Throwable) -> Unit): T? = fold({ onError(it); null }, { it })

    fun successOrNull(): T? = (this as? Success)?.value

    companion object {
        /**
         * Lets McResult(value) build a Success directly.
         */
        operator fun <T> invoke(value: T): McResult<T> = Success(value)
        fun <T> success(value: T): McResult<T> = Success(value)
        fun <T> error(cause: Throwable): McResult<T> = Error(cause)
    }
}

fun <T> T.toMcSuccess(): McResult<T> = McResult.Success(this)

fun <T> Throwable.toMcError(): McResult<T> = McResult.Error(this)
