// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): the HTTP server.
// It serves, on a MockWebServer dispatcher, every path of the app's Retrofit interfaces, computing each answer
// from the in-memory Store (seeded from seed.json) and from the request.
package stubs.backend

import com.google.gson.JsonElement
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A refusal: HTTP [status] with a JSON [body] ({"code", "message"} and, for orders, "errors"). */
class HttpError(val status: Int, val body: J) : RuntimeException(body.toString())

fun fail(status: Int, code: String, message: String = code): Nothing =
    throw HttpError(status, jsonOf("code" to code, "message" to message))

/** One request: method, path segments after the /api/ prefix, query, headers, body. */
class Req(val method: String, val segments: List<String>, val query: Map<String, String>,
          val headers: Map<String, String>, val body: String, val baseUrl: String) {
    fun header(name: String): String? = headers[name.lowercase()]?.takeIf { it.isNotBlank() }

    /** A query value; a JSON string ("abc", as a string converter may send it) is unquoted. */
    fun q(name: String): String? = query[name]?.let { v ->
        if (v.length >= 2 && v.startsWith("\"") && v.endsWith("\"")) parseJson(v)?.asString ?: v else v
    }?.takeUnless { it == "null" }

    fun qInt(name: String): Int? = q(name)?.toIntOrNull()
    fun qLong(name: String): Long? = q(name)?.toLongOrNull()
    fun qJson(name: String): J? = q(name)?.let { parseJson(it) }?.takeIf { it.isJsonObject }?.asJsonObject

    fun json(): J = parseJson(body)?.takeIf { it.isJsonObject }?.asJsonObject ?: J()

    /** Form fields (application/x-www-form-urlencoded), or the keys of a JSON body. */
    fun form(): Map<String, String> {
        parseJson(body)?.takeIf { it.isJsonObject }?.asJsonObject?.let { o ->
            return o.entrySet().filter { !it.value.isJsonNull && it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
        }
        return body.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8").removeSurrounding("\"")
        }
    }
}

/** A routed request: path parameters and the caller's session (a valid token), if any. */
class Call(val req: Req, val params: Map<String, String>, val session: Token?) {
    fun p(name: String): String = params.getValue(name)
    fun pLong(name: String): Long = p(name).toLongOrNull() ?: fail(404, "NOT_FOUND", "Bad id ${p(name)}")
    val customerId: Long get() = session?.customerId ?: fail(401, "TOKEN_MISSING", "Access token required")
}

class Route(val method: String, val pattern: List<String>, val logged: Boolean, val handler: (Call) -> JsonElement)

class BackendServer(seedFile: File? = null) {
    private val seed = loadSeed(seedFile)
    val store: Store = Store(seed)
    private val server = MockWebServer()
    private var port = 0

    /** Base URL of the API, ending in "/": give it to the app as @BaseUrl. */
    val url: String get() = "http://127.0.0.1:$port/api/"

    private val routes: List<Route> = buildList {
        fun r(method: String, path: String, logged: Boolean, h: (Call) -> JsonElement) = add(Route(method, path.split("/"), logged, h))
        val s = store
        // AuthApi, RefreshTokenApi
        r("POST", "app-customer-devices", false) { s.registerDevice(it) }
        r("PUT", "app-customer-devices/{id}/push-token", false) { s.registerPushToken(it) }
        r("POST", "app-customer-devices/{id}/fidelity-sales-points/{fsp}", false) { s.subscribe(it) }
        r("DELETE", "app-customer-devices/{id}/fidelity-sales-points/{fsp}", false) { s.unsubscribe(it) }
        r("POST", "access-token", false) { s.login(it) }
        r("POST", "access-token/refresh", false) { s.refresh(it) }
        r("DELETE", "access-token", false) { s.logout(it) }
        r("POST", "password-recovery", false) { s.recoverPassword(it) }
        r("POST", "registration", false) { s.register(it) }
        r("DELETE", "customer", true) { s.deleteAccount(it) }
        // McProfileApi
        r("GET", "customer", true) { s.getCustomer(it) }
        r("PUT", "customer", true) { s.updateCustomer(it) }
        r("GET", "prepaid-transactions", true) { s.prepaidTransactionsPage(it) }
        // FiConfigurationApi, MpConfigurationApi, McConfigurationApi
        r("GET", "fidelity-account-configuration/{id}", false) { s.accountConfiguration(it) }
        r("GET", "fidelity-sales-points/{id}", false) { s.fidelitySalesPointDetail(it) }
        r("GET", "sales-points/{sp}/stripe-ephemeral-key", true) { s.stripeEphemeralKey(it) }
        // FiCommunicationsApi, FiGalleryApi, ContentsApi, FiPointsProgramsApi
        r("GET", "communication", false) { s.communicationsPage(it) }
        r("GET", "gallery", false) { s.galleryPage(it) }
        r("GET", "contents", false) { s.contentsPage(it) }
        r("GET", "points-programs", false) { s.pointsProgramsPage(it) }
        r("GET", "points-transactions", true) { s.pointsTransactionsPage(it) }
        r("GET", "points-prize-redeems", true) { s.prizeRedeemsPage(it) }
        // ProductsApi
        r("GET", "sales-points/{sp}/items", false) { s.itemsPage(it) }
        r("GET", "sales-points/{sp}/categories", false) { s.categoriesPage(it) }
        r("GET", "sales-points/{sp}/skus", false) { s.skusPage(it) }
        // McOrderApi
        r("GET", "tables", false) { s.tablesPage(it) }
        r("GET", "sales-points/{sp}/working-periods", false) { s.workingPeriods(it) }
        r("POST", "sales-points/{sp}/orders", true) { s.createOrder(it) }
        r("GET", "orders", true) { s.ordersPage(it) }
        r("PUT", "sales-points/{sp}/orders/{id}/payed", true) { s.orderPayed(it) }
        r("PUT", "sales-points/{sp}/orders/{id}/cancel", true) { s.cancelOrder(it) }
        r("GET", "sales-points/{sp}/orders/{id}/stripe-secret", true) { s.stripeSecret(it) }
        r("GET", "sales-points/{sp}/orders/{id}/tspay-link", true) { s.tsPayLink(it) }
    }

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) {
            request.requestUrl?.pathSegments?.takeIf { it.size == 3 && it[1] == "tspay" }?.let { store.tsPayPage(it[2]) } ?: answer(request)
        }
    }

    fun start(port: Int = 0) {
        server.dispatcher = dispatcher
        server.start(InetAddress.getByName("127.0.0.1"), port)
        this.port = server.port
        synchronized(store) { store.seedOrders(seed, url) }
    }

    fun shutdown() = server.shutdown()

    /** Makes an access token expire now, so that the next logged call with it answers 401 TOKEN_EXPIRED. */
    fun expireToken(token: String) = synchronized(store) { store.tokens.filter { it.token == token }.forEach { it.expiresAt = 0 } }

    /** Makes every access token expire now. */
    fun expireAllTokens() = synchronized(store) { store.tokens.forEach { it.expiresAt = 0 } }

    private fun answer(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl ?: fail(400, "BAD_REQUEST")
        val segments = url.pathSegments.filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "api") it.drop(1) else it }
        val req = Req(request.method ?: "GET", segments,
            url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" },
            request.headers.associate { (k, v) -> k.lowercase() to v }, request.body.readUtf8(), this.url)
        val (route, params) = match(req) ?: fail(404, "NOT_FOUND", "No endpoint ${req.method} ${segments.joinToString("/")}")
        checkClient(req)
        val session = store.session(req, required = route.logged)
        json(200, route.handler(Call(req, params, session)))
    } catch (e: HttpError) {
        json(e.status, e.body)
    } catch (e: Exception) {
        json(500, jsonOf("code" to "INTERNAL_ERROR", "message" to e.toString()))
    }

    private fun match(req: Req): Pair<Route, Map<String, String>>? {
        for (route in routes) {
            if (route.method != req.method || route.pattern.size != req.segments.size) continue
            val params = mutableMapOf<String, String>()
            val ok = route.pattern.indices.all { i ->
                val p = route.pattern[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = req.segments[i]; true } else p == req.segments[i]
            }
            if (ok) return route to params
        }
        return null
    }

    /** 403 for a missing or unknown API key, 410 for an app version below the configured minimum. */
    private fun checkClient(req: Req) {
        val keys = store.config.strList("apiKeys") ?: emptyList()
        if (keys.isNotEmpty() && req.header("X-Api-Key") !in keys) fail(403, "INVALID_API_KEY", "Missing or unknown X-Api-Key")
        val min = store.config.str("minAppVersion")
        val version = req.header("X-App-Version")
        if (min != null && version != null && compareVersions(version, min) < 0) fail(410, "APP_VERSION_TOO_OLD", "Minimum version $min")
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { (x.getOrElse(it) { 0 }).compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }

    private fun json(status: Int, body: JsonElement) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    companion object {
        /** The seed: [file], else the system property backend.seed, else stubs/backend/seed.json under the working directory. */
        fun loadSeed(file: File?): J {
            val f = file ?: System.getProperty("backend.seed")?.let { File(it) } ?: File("stubs/backend/seed.json")
            val text = if (f.isFile) f.readText() else BackendServer::class.java.getResource("/seed.json")?.readText()
                ?: error("Seed file not found: ${f.absolutePath}")
            return parseJson(text)!!.asJsonObject
        }

        /** Starts the server on the port given as first argument (default 8080; optional seed path second) and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.getOrNull(1)?.let { File(it) })
            server.start(args.getOrNull(0)?.toIntOrNull() ?: 8080)
            println(server.url)
            val stop = CountDownLatch(1)
            Runtime.getRuntime().addShutdownHook(Thread { server.shutdown(); stop.countDown() })
            stop.await()
        }
    }
}

fun main(args: Array<String>) = BackendServer.main(args)
