/*
 * Failures of app operations as a closed set of exceptions, so callers can branch over them with
 * when. Http keeps the Retrofit exception, the request path and an error body of any type, and
 * builds its message from the status code and path. IOException keeps the url as its message, and
 * NullField keeps the field name.
 */
package com.torvifen.mc.model.result

import retrofit2.HttpException

sealed class McException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    class Http(val exception: HttpException, val path: String, val errorBody: Any?) : McException("HTTP ${exception.code()} $path", exception) {
        /**
         * Read from the wrapped exception on each access.
         */
        val code: Int get() = exception.code()
    }
    class IOException(cause: Throwable, val url: String) : McException(url, cause)
    class NoNetwork : McException()
    class MissingIdAppCustomerDevice : McException()
    class MissingAccessToken : McException()
    class NullField(val field: String? = null) : McException(field)
    class MissingBuyFromSalesPoint : McException()
    class RequiredPermissionDenied(val permissions: List<String>) : McException(permissions.joinToString())
}
