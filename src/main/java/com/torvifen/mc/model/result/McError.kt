/*
 * Errors as Throwables in a closed hierarchy. The unknown error keeps its cause's message, and the
 * permission errors use their permissions joined with commas as the message.
 */
package com.torvifen.mc.model.result

sealed class McError(message: String? = null, cause: Throwable? = null) : Throwable(message, cause) {
    class McUnknownError(cause: Throwable) : McError(cause.message, cause)
    class DeniedRationalePermissionException(val permissions: List<String>) : McError(permissions.joinToString())
    class DeniedPermanentlyPermissionException(val permissions: List<String>) : McError(permissions.joinToString())
}
