// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): devices, tokens,
// sign-up, login, refresh, logout, password recovery, profile and account deletion.
package stubs.backend

import com.google.gson.JsonElement

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private val LOTTERY_CODE = Regex("^[A-Za-z0-9]{1,8}$")
private const val MIN_PASSWORD = 6

/** The caller's valid token; 401 TOKEN_MISSING / TOKEN_INVALID / TOKEN_EXPIRED when [required], else null. */
fun Store.session(req: Req, required: Boolean): Token? {
    val raw = req.header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
        ?: if (required) fail(401, "TOKEN_MISSING", "Access token required") else return null
    val t = tokens.firstOrNull { it.token == raw }
    val problem = when {
        t == null || t.revoked || customer(t.customerId) == null -> "TOKEN_INVALID"
        t.expiresAt <= nowSeconds() -> "TOKEN_EXPIRED"
        else -> return t
    }
    if (required) fail(401, problem, "Access token not valid") else return null
}

fun Store.registerDevice(call: Call): JsonElement {
    val body = call.req.json()
    val idDevice = body.str("idDevice") ?: call.req.header("X-Device-Id")
    val device = idDevice?.let { id -> devices.firstOrNull { it.str("idDevice") == id } } ?: newDevice(idDevice)
    body.anyStr("manifacturer", "deviceBrand")?.let { device.addProperty("manifacturer", it) }
    body.anyStr("model", "deviceModel")?.let { device.addProperty("model", it) }
    body.anyStr("os", "deviceOs")?.let { device.addProperty("os", it) }
    body.anyStr("token", "pushToken")?.let { device.addProperty("token", it) }
    return device.deepCopy()
}

private fun Store.pathDevice(call: Call): J =
    devices.firstOrNull { it.long("id") == call.pLong("id") } ?: fail(404, "DEVICE_NOT_FOUND", "Unknown device ${call.p("id")}")

fun Store.registerPushToken(call: Call): JsonElement {
    val device = pathDevice(call)
    device.addProperty("token", call.req.json().anyStr("token", "pushToken"))
    return device.deepCopy()
}

fun Store.subscribe(call: Call): JsonElement {
    val device = pathDevice(call).long("id")
    val fsp = fidelitySalesPoints.firstOrNull { it.long("id") == call.pLong("fsp") }?.long("id")
        ?: fail(404, "SALES_POINT_NOT_FOUND", "Unknown fidelity sales point ${call.p("fsp")}")
    return subscriptions.firstOrNull { it.long("idAppCustomerDevice") == device && it.long("idFidelitySalesPoint") == fsp }
        ?: jsonOf("id" to newId(), "idAppCustomerDevice" to device, "idFidelitySalesPoint" to fsp).also { subscriptions += it }
}

fun Store.unsubscribe(call: Call): JsonElement {
    val device = pathDevice(call).long("id")
    subscriptions.removeIf { it.long("idAppCustomerDevice") == device && it.long("idFidelitySalesPoint") == call.pLong("fsp") }
    return J()
}

/** The customer of the credentials in [form] (username + password, or facebookToken); null when none given, 401 when wrong. */
private fun Store.authenticate(form: Map<String, String>): Customer? {
    val facebookToken = form["facebookToken"]?.takeIf { it.isNotBlank() }
    if (facebookToken != null) {
        // Facebook can't be asked here: a token names one customer, created on first use.
        return customers.firstOrNull { !it.deleted && it.facebookToken == facebookToken } ?: newId().let { id ->
            Customer(id, "facebook-$id@facebook.invalid", newSecret(""), null, jsonOf("name" to "Facebook user $id"), false, facebookToken)
                .also { customers += it }
        }
    }
    val username = form["username"]?.takeIf { it.isNotBlank() } ?: return null
    val c = customerByUsername(username)
    if (c == null || c.hash == null || c.hash != hash(c.salt, form["password"] ?: "")) fail(401, "INVALID_CREDENTIALS", "Wrong username or password")
    return c
}

private fun Store.issueToken(c: Customer, deviceId: Long): J {
    val now = nowSeconds()
    val t = Token(newSecret("at_"), newSecret("rt_"), c.id, deviceId, now + accessTtl(), now + refreshTtl()).also { tokens += it }
    return jsonOf(
        "accessToken" to jsonOf("token" to t.token, "idFidelityCustomer" to c.id, "fidelityCustomer" to customerView(c),
            "refreshToken" to t.refreshToken, "expiresAt" to t.expiresAt),
        "appCustomerDevice" to devices.first { it.long("id") == deviceId }.deepCopy(),
    )
}

fun Store.login(call: Call): JsonElement {
    val form = call.req.form()
    val c = authenticate(form) ?: fail(401, "INVALID_CREDENTIALS", "Username and password, or facebookToken, required")
    val device = device(call.req.header("X-Device-Id")) ?: newDevice(call.req.header("X-Device-Id")?.takeIf { it.toLongOrNull() == null })
    val id = device.long("id")!!
    if (form["bindDevice"] != "false") deviceCustomer[id] = c.id
    return issueToken(c, id)
}

/** A new access token from a refresh token, from login data, or from the (possibly expired) bearer token; the old one is revoked. */
fun Store.refresh(call: Call): JsonElement {
    val form = call.req.form()
    val now = nowSeconds()
    val bearer = call.req.header("Authorization")?.removePrefix("Bearer")?.trim()
    val byRefresh = form["refreshToken"]?.let { r -> tokens.firstOrNull { it.refreshToken == r && !it.revoked && it.refreshExpiresAt > now } }
    val byBearer = bearer?.let { b -> tokens.firstOrNull { it.token == b && !it.revoked } }
    val old = byRefresh ?: byBearer
    val c = byRefresh?.let { customer(it.customerId) } ?: authenticate(form) ?: byBearer?.let { customer(it.customerId) }
        ?: fail(401, "INVALID_REFRESH", "Nothing to refresh the token from")
    old?.revoked = true
    val deviceId = device(call.req.header("X-Device-Id"))?.long("id") ?: old?.deviceId ?: newDevice(null).long("id")!!
    deviceCustomer[deviceId] = c.id
    return issueToken(c, deviceId)
}

/** Logout: revokes the bearer token when there is one and unbinds its device; never fails. */
fun Store.logout(call: Call): JsonElement {
    val bearer = call.req.header("Authorization")?.removePrefix("Bearer")?.trim()
    val t = tokens.firstOrNull { it.token == bearer && !it.revoked } ?: return J()
    t.revoked = true
    deviceCustomer.remove(t.deviceId)
    return jsonOf("token" to t.token, "idFidelityCustomer" to t.customerId)
}

/** Records a reset request (an outbox: no mail is sent); 404 USER_NOT_FOUND for an unknown username. */
fun Store.recoverPassword(call: Call): JsonElement {
    val username = call.req.json().str("username") ?: fail(400, "MISSING_USERNAME")
    val c = customerByUsername(username) ?: fail(404, "USER_NOT_FOUND", "No customer $username")
    recoveryRequests += jsonOf("username" to c.username, "resetToken" to newSecret("reset_"), "createdAt" to nowSeconds())
    return jsonOf("id" to c.id, "idCustomer" to c.idCustomer, "username" to c.username)
}

fun Store.register(call: Call): JsonElement {
    val body = call.req.json()
    val username = body.str("username")?.trim() ?: ""
    val password = body.str("password") ?: ""
    if (!EMAIL.matches(username)) fail(400, "INVALID_USERNAME", "The username must be an e-mail address")
    if (password.length < MIN_PASSWORD) fail(400, "INVALID_PASSWORD", "The password must have at least $MIN_PASSWORD characters")
    if (customerByUsername(username) != null) fail(409, "USERNAME_ALREADY_EXISTS", "$username is already registered")
    val id = newId()
    val salt = newSecret("")
    // No mail can be sent to verify the address: a new customer counts as verified.
    val c = Customer(id, username, salt, hash(salt, password), jsonOf("id" to "cust-$id", "email" to username), true, null)
    customers += c
    return customerView(c)
}

fun Store.deleteAccount(call: Call): JsonElement {
    val c = customer(call.customerId) ?: fail(404, "USER_NOT_FOUND")
    c.deleted = true
    tokens.filter { it.customerId == c.id }.forEach { it.revoked = true }
    deviceCustomer.entries.removeIf { it.value == c.id }
    return J()
}

fun Store.getCustomer(call: Call): JsonElement = customerView(customer(call.customerId) ?: fail(404, "USER_NOT_FOUND"))

/** Merges the profile fields present in the body (FidelityCustomer.customer, aliases accepted); ids and flags are ignored. */
fun Store.updateCustomer(call: Call): JsonElement {
    val c = customer(call.customerId) ?: fail(404, "USER_NOT_FOUND")
    val body = call.req.json()
    val src = body.obj("customer") ?: J()
    body.el("lotteryCode")?.let { if (!src.has("lotteryCode")) src.add("lotteryCode", it) }
    val fields = mapOf("name" to listOf("name"), "dateOfBirth" to listOf("dateOfBirth"), "gender" to listOf("gender"),
        "vatNumber" to listOf("vatNumber"), "taxCode" to listOf("taxCode"), "street" to listOf("street"), "city" to listOf("city"),
        "zipcode" to listOf("zipcode", "zipCode"), "district" to listOf("district"), "country" to listOf("country"),
        "phoneNumber" to listOf("phoneNumber", "phone"), "email" to listOf("email"), "lotteryCode" to listOf("lotteryCode"))
    val updated = c.profile.deepCopy()
    for ((field, aliases) in fields) {
        val key = aliases.firstOrNull { src.has(it) } ?: continue
        val value = src.get(key).takeUnless { it.isJsonNull || (it.isJsonPrimitive && it.asString.isBlank()) }
        if (field == "lotteryCode" && value != null && !LOTTERY_CODE.matches(value.asString))
            fail(400, "INVALID_LOTTERY_CODE", "A lottery code has at most 8 letters or digits")
        updated.add(field, value)
    }
    c.profile = updated
    return customerView(c)
}

fun Store.prepaidTransactionsPage(call: Call): JsonElement {
    val own = prepaidAccountsOf(call.customerId).mapNotNull { it.long("id") }
    val asked = call.req.qJson("filter")?.strList("idFidelityPrepaidAccount", "idFidelityPrepaidAccounts")?.mapNotNull { it.toLongOrNull() }
    if (asked != null && !own.containsAll(asked)) fail(403, "FORBIDDEN", "Not your prepaid account")
    val ids = asked ?: own
    val records = prepaidTransactions.reversed().filter { it.long("idFidelityPrepaidAccount") in ids }.map { prepaidTransactionView(it) }
    return page(sortBy(records, call.req.qJson("sorts") ?: jsonOf("date" to -1)), call.req.qInt("start"), call.req.qInt("limit"))
}
