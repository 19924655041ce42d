/*
 * Turns an Rx error into an McResult error value so that failures travel as data. HTTP errors
 * carry the endpoint path and a parsed error body, I/O errors carry the request URL, and all other
 * throwables are converted directly.
 */
package unnamed

import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapter
import io.reactivex.functions.Function
import java.io.IOException
import retrofit2.HttpException

internal class HttpErrorMapper(private val path: String, private val url: String, private val adapter: McCallAdapter) : Function<Throwable, Any> {

    override fun apply(t: Throwable): McResult<Any> = when (t) {
        is HttpException -> {
            // The error body is parsed on a best-effort basis; failures leave it null.
            val body = try {
                // The error body is read as a string and parsed by the adapter's Gson into a
                // generic object, and a missing response or body gives null.
                t.response()?.errorBody()?.let { responseBody ->
                    responseBody.string()?.let { adapter.gson.fromJson(it, Any::class.java) }
                }
            } catch (e: Throwable) {
                null
            }
            McException.Http(t, path, body).toMcError()
        }
        is IOException -> McException.IOException(t, url).toMcError()
        else -> t.toMcError()
    }
}
