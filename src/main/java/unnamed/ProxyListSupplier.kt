package unnamed

import okhttp3.HttpUrl
import okhttp3.internal.connection.RouteSelector
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

/** Prepares the proxy servers to try. */
class ProxyListSupplier(
    private val selector: RouteSelector,
    private val proxy: Proxy?,
    private val url: HttpUrl
) : () -> List<Proxy> {
    override fun invoke(): List<Proxy> {
        // If the user specifies a proxy, try that and only that.
        if (proxy != null) return listOf(proxy)

        // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
        val uri = url.toUri()
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        // The selector may return null or an empty list; both are treated the same.
        val proxiesOrNull = selector.address.proxySelector.select(uri)

        val proxies = when {
            proxiesOrNull == null -> emptyList<Proxy>()
            proxiesOrNull.isEmpty() -> emptyList<Proxy>()
            else -> proxiesOrNull
        }
        // The result is never empty: with no proxies, one direct connection is tried.
        return if (proxies.isNotEmpty()) proxies.toImmutableList() else immutableListOf(Proxy.NO_PROXY)
    }
}
