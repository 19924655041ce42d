// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): the in-memory state,
// loaded from seed.json and changed by what the app sends, and the views that build answers from it.
package stubs.backend

import java.math.BigDecimal
import java.security.MessageDigest
import java.util.UUID

class Customer(
    val id: Long,
    var username: String,
    var salt: String,
    var hash: String?,
    var profile: J,
    var enterpriseVerified: Boolean,
    var facebookToken: String?,
    var deleted: Boolean = false,
) {
    val idCustomer: String get() = profile.str("id") ?: "cust-$id"
}

class Token(
    val token: String,
    val refreshToken: String,
    val customerId: Long,
    val deviceId: Long,
    var expiresAt: Long,
    var refreshExpiresAt: Long,
    var revoked: Boolean = false,
)

class StoredOrder(
    val bill: J,
    val customerId: Long,
    val idFidelityIdentifier: Long?,
    val idSalesPoint: Long,
    val createdAt: Long,
    val stockTaken: Map<String, java.math.BigDecimal>,
    var stripeClientSecret: String? = null,
    var tspayLink: String? = null,
    var pointsAccrued: List<Long> = emptyList(),
) {
    val id: String get() = bill.str("id")!!
    val order: J get() = bill.obj("order")!!
}

class Store(seed: J) {
    val config: J = seed.obj("config") ?: J()
    val fidelityAccount: J = seed.obj("fidelityAccount") ?: J()
    val fidelitySalesPoints: MutableList<J> = seed.objs("fidelitySalesPoints").toMutableList()
    val devices = mutableListOf<J>()
    val deviceCustomer = mutableMapOf<Long, Long>()
    val subscriptions = mutableListOf<J>()
    val customers = mutableListOf<Customer>()
    val tokens = mutableListOf<Token>()
    val recoveryRequests = mutableListOf<J>()
    val communications = seed.objs("communications")
    val gallery = seed.objs("gallery")
    val contents = seed.objs("contents")
    val pointsPrograms = seed.objs("pointsPrograms")
    val pointsAccounts = seed.objs("pointsAccounts").toMutableList()
    val pointsTransactions = seed.objs("pointsTransactions").toMutableList()
    val prizeRedeems = seed.objs("prizeRedeems")
    val prepaidAccounts = seed.objs("prepaidAccounts").toMutableList()
    val prepaidTransactions = seed.objs("prepaidTransactions").toMutableList()
    val departments = seed.objs("departments")
    val categories = seed.objs("categories")
    val items = seed.objs("items")
    val stock = seed.objs("stock").toMutableList()
    val tables = seed.objs("tables")
    val orders = mutableListOf<StoredOrder>()
    val orderNumbers = mutableMapOf<Long, Long>()
    val ephemeralKeys = mutableListOf<J>()
    /** Orders whose TsPay page answers paid: set only by a test's own call. */
    val tsPayPaid = mutableSetOf<String>()
    private var lastId = 1000L

    init {
        seed.objs("customers").forEach { c ->
            val salt = UUID.randomUUID().toString()
            customers += Customer(
                id = c.long("id") ?: newId(),
                username = c.str("username")!!,
                salt = salt,
                hash = c.str("password")?.let { hash(salt, it) },
                profile = c.obj("customer") ?: J(),
                enterpriseVerified = c.bool("enterpriseVerified") ?: true,
                facebookToken = c.str("facebookToken"),
            )
        }
    }

    fun newId(): Long = ++lastId
    fun newSecret(prefix: String): String = prefix + UUID.randomUUID().toString().replace("-", "")
    fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).joinToString("") { "%02x".format(it) }

    fun accessTtl(): Long = config.long("accessTokenTtlSeconds") ?: 3600
    fun refreshTtl(): Long = config.long("refreshTokenTtlSeconds") ?: 30L * 24 * 3600

    // ---- customers and devices ----

    fun customer(id: Long): Customer? = customers.firstOrNull { it.id == id && !it.deleted }
    fun customerByUsername(username: String): Customer? =
        customers.firstOrNull { !it.deleted && it.username.equals(username.trim(), ignoreCase = true) }

    /** A device by its numeric id or by its idDevice (the installation UUID). */
    fun device(ref: String?): J? = ref?.trim()?.takeIf { it.isNotEmpty() }?.let { r ->
        devices.firstOrNull { it.str("idDevice") == r } ?: r.toLongOrNull()?.let { id -> devices.firstOrNull { it.long("id") == id } }
    }

    fun newDevice(idDevice: String?): J = jsonOf(
        "id" to newId(), "idFidelityIdentifier" to newId(), "idDevice" to (idDevice ?: UUID.randomUUID().toString()),
        "manifacturer" to null, "model" to null, "os" to null, "token" to null,
    ).also { devices += it }

    fun prepaidBalance(account: J): BigDecimal = prepaidTransactions
        .filter { it.long("idFidelityPrepaidAccount") == account.long("id") }
        .fold(BigDecimal.ZERO) { acc, t -> acc + (t.dec("amount") ?: BigDecimal.ZERO) }

    fun prepaidAccountsOf(customerId: Long): List<J> = prepaidAccounts.filter { it.long("idFidelityCustomer") == customerId }

    fun prepaidTransactionView(t: J): J = jsonOf(
        "id" to t.long("id"), "idFidelityPrepaidAccount" to t.long("idFidelityPrepaidAccount"), "date" to t.long("date"),
        "fidelityPrepaidTransactionType" to t.str("fidelityPrepaidTransactionType"), "amount" to t.dec("amount"),
    )

    fun addPrepaidTransaction(accountId: Long, type: String, amount: BigDecimal) {
        prepaidTransactions += jsonOf("id" to newId(), "idFidelityPrepaidAccount" to accountId, "date" to nowSeconds(),
            "fidelityPrepaidTransactionType" to type, "amount" to amount)
    }

    /** FidelityCustomer{id, idCustomer, username, verified flags, customer, prepaidAccounts (balance = Σ transactions)}. */
    fun customerView(c: Customer, withPrepaid: Boolean = true): J = jsonOf(
        "id" to c.id, "idCustomer" to c.idCustomer, "username" to c.username,
        "enterpriseVerified" to c.enterpriseVerified, "facebookVerified" to (c.facebookToken != null),
        "customer" to c.profile.deepCopy().also { it.addProperty("id", c.idCustomer) },
        "prepaidAccounts" to if (!withPrepaid) null else prepaidAccountsOf(c.id).map { a ->
            jsonOf("id" to a.long("id"), "idFidelitySalesPoint" to a.long("idFidelitySalesPoint"),
                "creationDate" to a.long("creationDate"), "amount" to prepaidBalance(a),
                "transactions" to prepaidTransactions.reversed().filter { it.long("idFidelityPrepaidAccount") == a.long("id") }
                    .sortedByDescending { it.long("date") }.map { prepaidTransactionView(it) })
        },
    )

    // ---- sales points ----

    /** A fidelity sales point by its SalesPoint id (idSalesPoint) or, failing that, by its own id. */
    fun salesPoint(ref: Long?): J? = ref?.let { r ->
        fidelitySalesPoints.firstOrNull { it.long("idSalesPoint") == r } ?: fidelitySalesPoints.firstOrNull { it.long("id") == r }
    }

    fun settings(fsp: J): J? = fsp.obj("salesPoint")?.obj("externalOrdersSettings")

    fun fidelitySalesPointView(fsp: J, idAppCustomerDevice: Long?): J = fsp.deepCopy().also { v ->
        v.add("customerDeviceSubscription", jsonArray(subscriptions.filter {
            it.long("idFidelitySalesPoint") == fsp.long("id") && it.long("idAppCustomerDevice") == idAppCustomerDevice
        }))
        v.add("fidelityAccount", jsonOf("id" to fidelityAccount.long("id")))
    }

    /** The short sales point embedded in orders: {id, account{id, currency}, fidelitySalesPoints[{id, name}]}. */
    fun orderSalesPointView(fsp: J): J = jsonOf(
        "id" to fsp.long("idSalesPoint"), "country" to fsp.obj("salesPoint")?.str("country"),
        "account" to fidelityAccount.obj("account"),
        "fidelitySalesPoints" to listOf(jsonOf("id" to fsp.long("id"), "name" to fsp.str("name"), "idSalesPoint" to fsp.long("idSalesPoint"))),
    )

    // ---- catalogue ----

    fun inSalesPoint(x: J, sp: Long): Boolean = x.long("idSalesPoint").let { it == null || it == sp }
    fun item(id: String?, sp: Long): J? = items.firstOrNull { it.str("id") == id && inSalesPoint(it, sp) }
    fun category(id: String?): J? = categories.firstOrNull { it.str("id") == id }
    fun department(id: String?): J? = departments.firstOrNull { it.str("id") == id }
    fun itemOfSku(idSku: String?, sp: Long): J? =
        items.firstOrNull { i -> inSalesPoint(i, sp) && i.objs("sku").any { it.str("id") == idSku } }

    fun stockEntry(idSku: String?, sp: Long): J? = stock.firstOrNull { it.str("idSku") == idSku && it.long("idSalesPoint") == sp }

    fun pricesOf(item: J, sp: Long): List<J> = item.objs("prices").filter { inSalesPoint(it, sp) }

    /** The price of a sku (or of the item when idSku is null) at the sales point: a sales point price wins over an account one. */
    fun priceOf(item: J, idSku: String?, sp: Long): BigDecimal? {
        val candidates = pricesOf(item, sp).filter { it.str("idOptionValueBinding") == null && it.str("idCourseChoice") == null }
        fun pick(list: List<J>) = list.sortedByDescending { it.long("idSalesPoint") != null }.firstOrNull()?.dec("price")
        return (if (idSku != null) pick(candidates.filter { it.str("idSku") == idSku }) else null)
            ?: pick(candidates.filter { it.str("idSku") == null })
    }

    fun stockConfigView(e: J): J = jsonOf(
        "id" to e.str("id"), "idSku" to e.str("idSku"), "idSalesPoint" to e.long("idSalesPoint"), "warningLevel" to e.dec("warningLevel"),
        "stockStatus" to jsonOf("stockLevel" to e.dec("stockLevel"), "incomingQuantity" to e.dec("incomingQuantity"),
            "outgoingQuantity" to e.dec("outgoingQuantity"), "idSalesPoint" to e.long("idSalesPoint")),
    )

    fun skuView(item: J, sku: J, sp: Long, withItem: Boolean): J = sku.deepCopy().also { v ->
        v.addProperty("idItem", item.str("id"))
        v.add("prices", jsonArray(pricesOf(item, sp).filter { it.str("idSku") == sku.str("id") }))
        v.add("stockConfigs", jsonArray(listOfNotNull(stockEntry(sku.str("id"), sp)?.let { stockConfigView(it) })))
        if (withItem) v.add("item", jsonOf("id" to item.str("id"), "description" to item.str("description"),
            "soldByWeight" to item.bool("soldByWeight"), "itemImages" to item.arr("itemImages"), "idCategory" to item.str("idCategory")))
    }

    /** A whole Item as the app reads it: department, category, skus with prices and this sales point's stock, scoped prices. */
    fun itemView(item: J, sp: Long): J = item.deepCopy().also { v ->
        v.remove("deleted")
        v.add("department", department(item.str("idDepartment")))
        v.add("category", category(item.str("idCategory")))
        v.add("prices", jsonArray(pricesOf(item, sp)))
        v.add("sku", jsonArray(item.objs("sku").map { skuView(item, it, sp, false) }))
    }
}
