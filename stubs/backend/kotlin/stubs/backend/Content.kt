// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): account configuration,
// sales points, Stripe ephemeral keys, communications, gallery, contents, points programs and their transactions.
package stubs.backend

import com.google.gson.JsonElement
import java.math.BigDecimal
import java.math.RoundingMode

/** FidelityAccount with every fidelity sales point, each with this device's notification subscriptions. */
fun Store.accountConfiguration(call: Call): JsonElement {
    val device = devices.firstOrNull { it.long("id") == call.pLong("id") } ?: fail(404, "DEVICE_NOT_FOUND", "Unknown device ${call.p("id")}")
    return fidelityAccount.deepCopy().also { a ->
        a.add("fidelitySalesPoints", jsonArray(fidelitySalesPoints.map { fidelitySalesPointView(it, device.long("id")) }))
    }
}

fun Store.fidelitySalesPointDetail(call: Call): JsonElement {
    val id = call.pLong("id")
    val fsp = fidelitySalesPoints.firstOrNull { it.long("id") == id } ?: salesPoint(id) ?: fail(404, "SALES_POINT_NOT_FOUND")
    return fidelitySalesPointView(fsp, null)
}

private fun Store.acceptedPayment(fsp: J, type: String): J? =
    settings(fsp)?.objs("acceptedPayments")?.firstOrNull { it.str("paymentType") == type }

/** A Stripe-shaped ephemeral key for (customer, sales point), valid one hour. */
fun Store.stripeEphemeralKey(call: Call): JsonElement {
    val fsp = salesPoint(call.pLong("sp")) ?: fail(404, "SALES_POINT_NOT_FOUND")
    acceptedPayment(fsp, "STRIPE") ?: fail(404, "STRIPE_NOT_ENABLED", "The sales point does not accept Stripe")
    val now = nowSeconds()
    // The key is built here without contacting Stripe: livemode is always false and both the id
    // and the secret are fresh values that Stripe never issued. A key that Stripe itself creates
    // takes livemode from the mode of the API key used, and only its own keys are accepted by
    // Stripe.
    return jsonOf(
        "id" to newSecret("ephkey_"), "object" to "ephemeral_key",
        "associated_objects" to listOf(jsonOf("id" to "cus_${call.customerId}", "type" to "customer")),
        "created" to now, "expires" to now + 3600, "livemode" to false, "secret" to newSecret("ek_test_"),
        "apiVersion" to call.req.q("apiVersion"), "idSalesPoint" to fsp.long("idSalesPoint"),
    ).also { ephemeralKeys += it }
}

/** Published, live communications filtered by id, fidelity sales point and type (both spellings), sorted, paged. */
fun Store.communicationsPage(call: Call): JsonElement {
    val f = call.req.qJson("filter") ?: J()
    val ids = f.strList("id")
    val fsps = f.strList("idFidelitySalesPoint", "idFidelitySalesPoints")
    val types = f.strList("communicationType", "communicationTypes")
    val records = communications
        .filter { (it.str("status") ?: "PUBLISHED") == "PUBLISHED" && it.bool("live") != false }
        .filter { ids.admits(it.long("id")) && types.admits(it.str("communicationType")) }
        .filter { c -> fsps == null || c.objs("fidelitySalesPoints").any { fsps.admits(it.long("idFidelitySalesPoint")) } }
        .map { it.deepCopy() }
    return page(sortBy(records, call.req.qJson("sorts")), call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.galleryPage(call: Call): JsonElement {
    val f = call.req.qJson("filter") ?: J()
    val live = f.bool("live") ?: true
    val records = gallery
        .filter { (it.bool("live") ?: true) == live && f.strList("id").admits(it.long("id")) && f.strList("idFidelityAccount").admits(it.long("idFidelityAccount")) }
        .map { it.deepCopy() }
    return page(sortBy(records, jsonOf("position" to 1)), call.req.qInt("start"), call.req.qInt("limit"))
}

/** Live contents with their live, published items sorted by position. */
fun Store.contentsPage(call: Call): JsonElement {
    val records = contents.filter { it.bool("live") != false }.map { c ->
        c.deepCopy().also { v ->
            v.add("appContentItems", jsonArray(sortBy(c.objs("appContentItems").filter {
                it.bool("live") != false && (it.str("status") ?: "PUBLISHED") == "PUBLISHED"
            }, jsonOf("position" to 1))))
        }
    }
    val sorts = call.req.qJson("sorts")?.takeIf { it.size() > 0 } ?: jsonOf("position" to 1)
    return page(sortBy(records, sorts), call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.pointsBalance(accountId: Long?): BigDecimal = pointsTransactions.filter { it.long("idFidelityPointsAccount") == accountId }
    .fold(BigDecimal.ZERO) { acc, t -> acc + (t.dec("amount") ?: BigDecimal.ZERO) }

/** Points programs filtered by id, fidelity sales point and validity; each embeds only the caller's points account. */
fun Store.pointsProgramsPage(call: Call): JsonElement {
    val f = call.req.qJson("filter") ?: J()
    val fsps = f.strList("idFidelitySalesPoint", "fidelitySalesPointId", "idFidelitySalesPoints")
    val endFromOrNull = epochOf(f.any("validityEndDateFromOrNull", "validityEndDate"))
    val endFrom = epochOf(f.el("validityEndDateFrom"))
    val startTo = epochOf(f.el("validityStartDateTo"))
    val endIsNull = f.bool("validityEndDateIsNull")
    val records = pointsPrograms.filter { p ->
        val end = p.long("validityEndDate")
        f.strList("id").admits(p.long("id")) &&
            (fsps == null || p.objs("fidelitySalesPoints").any { fsps.admits(it.long("idFidelitySalesPoint")) }) &&
            (endFromOrNull == null || end == null || end >= endFromOrNull) &&
            (endFrom == null || (end != null && end >= endFrom)) &&
            (startTo == null || (p.long("validityStartDate") ?: 0) <= startTo) &&
            (endIsNull == null || (end == null) == endIsNull)
    }.map { p ->
        p.deepCopy().also { v ->
            v.add("fidelityPointsAccounts", jsonArray(pointsAccounts.filter {
                call.session != null && it.long("idFidelityPointsProgram") == p.long("id") && it.long("idFidelityCustomer") == call.session.customerId
            }.map { it.deepCopy().also { a -> a.add("amount", toJson(pointsBalance(a.long("id")))) } }))
        }
    }
    return page(sortBy(records, call.req.qJson("sorts")), call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.pointsTransactionsPage(call: Call): JsonElement {
    val own = pointsAccounts.filter { it.long("idFidelityCustomer") == call.customerId }.mapNotNull { it.long("id") }
    val asked = call.req.qJson("filter")?.strList("idFidelityPointsAccount", "fidelityPointsAccountId")?.mapNotNull { it.toLongOrNull() }
    if (asked != null && !own.containsAll(asked)) fail(403, "FORBIDDEN", "Not your points account")
    val records = pointsTransactions.reversed().filter { it.long("idFidelityPointsAccount") in (asked ?: own) }.map { it.deepCopy() }
    return page(sortBy(records, call.req.qJson("sorts") ?: jsonOf("date" to -1)), call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.prizeRedeemsPage(call: Call): JsonElement {
    val records = prizeRedeems.filter { it.long("idFidelityCustomer") == call.customerId }.map { it.deepCopy() }
    return page(records, call.req.qInt("start"), call.req.qInt("limit"))
}

/** Adds ACHIEVEMENT points (amount × conversion factor) in each valid program of the sales point; returns the transaction ids. */
fun Store.accruePoints(customerId: Long, idFidelitySalesPoint: Long?, amount: BigDecimal, idBill: String): List<Long> {
    val now = nowSeconds()
    return pointsPrograms.filter { p ->
        p.objs("fidelitySalesPoints").any { it.long("idFidelitySalesPoint") == idFidelitySalesPoint } &&
            (p.long("validityStartDate") ?: 0) <= now && (p.long("validityEndDate") ?: Long.MAX_VALUE) >= now
    }.mapNotNull { p ->
        val points = amount.multiply(p.dec("pointsConversionFactor") ?: BigDecimal.ONE).setScale(0, RoundingMode.DOWN)
        if (points.signum() <= 0) return@mapNotNull null
        val account = pointsAccounts.firstOrNull { it.long("idFidelityPointsProgram") == p.long("id") && it.long("idFidelityCustomer") == customerId }
            ?: jsonOf("id" to newId(), "idFidelityPointsProgram" to p.long("id"), "idFidelityCustomer" to customerId).also { pointsAccounts += it }
        newId().also { id ->
            pointsTransactions += jsonOf("id" to id, "idFidelityPointsAccount" to account.long("id"), "date" to now,
                "fidelityPointsTransactionType" to "ACHIEVEMENT", "amount" to points, "extraPrice" to null, "idBill" to idBill)
        }
    }
}

/** Takes back accrued points with CORRECTION transactions. */
fun Store.revokePoints(transactionIds: List<Long>) = transactionIds.forEach { id ->
    val t = pointsTransactions.firstOrNull { it.long("id") == id } ?: return@forEach
    pointsTransactions += jsonOf("id" to newId(), "idFidelityPointsAccount" to t.long("idFidelityPointsAccount"), "date" to nowSeconds(),
        "fidelityPointsTransactionType" to "CORRECTION", "amount" to (t.dec("amount") ?: BigDecimal.ZERO).negate(), "idBill" to t.str("idBill"))
}
