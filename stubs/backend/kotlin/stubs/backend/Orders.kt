// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): delivery slots and
// orders (checked, totalled, stored, listed, paid and cancelled), with stock, prepaid credit and points.
package stubs.backend

import com.google.gson.JsonElement
import java.math.BigDecimal
import java.net.URLEncoder
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

private val CLOSED = setOf("CANCELED", "REJECTED")

class Slot(val start: Long, val end: Long)

/** Slots of workingTimeSlotSize minutes cut from the working times of each day (day: ISO weekday 1 = Monday … 7 = Sunday;
 *  start: minutes after midnight; duration: minutes), whose start lies in [from, to]. */
fun Store.slots(fsp: J, from: Long, to: Long): List<Slot> {
    val s = settings(fsp) ?: return emptyList()
    val size = (s.int("workingTimeSlotSize") ?: 30).coerceAtLeast(5)
    val result = mutableListOf<Slot>()
    var date = LocalDate.ofInstant(Instant.ofEpochSecond(from), zone)
    val last = LocalDate.ofInstant(Instant.ofEpochSecond(to), zone)
    while (!date.isAfter(last)) {
        for (day in s.objs("workingDays").filter { it.int("day") == date.dayOfWeek.value }) {
            for (wt in day.objs("workingTimes")) {
                val begin = wt.int("start") ?: 0
                var m = begin
                while (m + size <= begin + (wt.int("duration") ?: 0)) {
                    val start = date.atStartOfDay(zone).plusMinutes(m.toLong()).toEpochSecond()
                    if (start in from..to) result += Slot(start, start + size * 60L)
                    m += size
                }
            }
        }
        date = date.plusDays(1)
    }
    return result.sortedBy { it.start }
}

private fun pieces(bill: J): BigDecimal = bill.objs("billItems").filter { it.bool("shippingCost") != true && it.str("idItem") != null }
    .fold(ZERO) { acc, r -> acc + (r.dec("quantity") ?: ZERO) }

/** WorkingPeriodSlot: what is booked in the slot (open orders due in it) and what is left of the configured capacity. */
fun Store.slotView(fsp: J, slot: Slot): J {
    val cap = config.obj("slotCapacity") ?: J()
    val booked = orders.filter {
        it.idSalesPoint == fsp.long("idSalesPoint") && it.order.str("externalWorkflowStatus") !in CLOSED &&
            (it.order.long("dueDate") ?: -1) in slot.start until slot.end
    }
    val piecesOrdered = booked.fold(ZERO) { acc, o -> acc + pieces(o.bill) }
    val amount = booked.fold(ZERO) { acc, o -> acc + (o.bill.dec("amount") ?: ZERO) }
    return jsonOf(
        "start" to slot.start, "deliveryOrdersCount" to booked.size, "piecesOrdered" to piecesOrdered, "ordersAmount" to amount,
        "availableDeliverableOrders" to maxOf(0, (cap.int("orders") ?: 10) - booked.size),
        "availablePiecesOrderable" to maxOf(ZERO, (cap.dec("pieces") ?: BigDecimal(100)) - piecesOrdered),
        "availableOrdersAmount" to maxOf(ZERO, (cap.dec("amount") ?: BigDecimal(1000)) - amount),
    )
}

fun Store.workingPeriods(call: Call): JsonElement {
    val fsp = salesPoint(call.pLong("sp")) ?: fail(404, "SALES_POINT_NOT_FOUND")
    val f = call.req.qJson("filter") ?: J()
    val from = epochOf(f.any("datetimeFrom", "from")) ?: nowSeconds()
    val to = minOf(epochOf(f.any("datetimeTo", "to")) ?: (from + 7 * 86400), from + 62 * 86400)
    return jsonOf("slots" to slots(fsp, from, to).map { slotView(fsp, it) })
}

/** Collects refusals as ExternalOrdersError{code, idSku, rowNumbers}, one per (code, sku). */
private class Refusals {
    val list = mutableListOf<J>()
    fun add(code: String, idSku: String? = null, row: Int? = null) {
        val e = list.firstOrNull { it.str("code") == code && it.str("idSku") == idSku }
            ?: jsonOf("code" to code, "idSku" to idSku, "rowNumbers" to emptyList<Int>()).also { list += it }
        if (row != null) e.arr("rowNumbers")!!.add(row)
    }
}

/** (absolute, percentage) of an option value price as the app sends it: a non-zero price, else a percentage, else free. */
private fun optionPrice(price: BigDecimal?, percentage: BigDecimal?): Pair<BigDecimal, BigDecimal?> =
    if (percentage != null && (price == null || price.signum() == 0)) ZERO to percentage else (price ?: ZERO) to null

private fun same(a: BigDecimal?, b: BigDecimal?) = (a == null && b == null) || (a != null && b != null && a.compareTo(b) == 0)

/** Checks the Bill against the catalogue, stock, delivery settings, slots and payments; stores it or answers 400 {"errors":[…]}. */
fun Store.createOrder(call: Call): JsonElement {
    val fsp = salesPoint(call.pLong("sp")) ?: fail(404, "SALES_POINT_NOT_FOUND")
    val sp = fsp.long("idSalesPoint")!!
    val s = settings(fsp) ?: fail(403, "MOBILE_COMMERCE_NOT_ENABLED", "The sales point takes no orders")
    val customer = customer(call.customerId) ?: fail(401, "TOKEN_INVALID")
    val bill = call.req.json()
    val o = bill.obj("order") ?: J()
    val errors = Refusals()
    val rows = bill.objs("billItems")
    val isShipping = { r: J -> r.bool("shippingCost") == true }
    val isVariation = { r: J -> !isShipping(r) && r.str("idItem") == null && r.str("idSku") == null && r.any("percentageVariation", "variation") != null }
    val productRows = rows.filter { !isShipping(it) && !isVariation(it) }
    if (productRows.isEmpty()) errors.add("EMPTY_ORDER")

    val lines = mutableListOf<J>()
    val demand = linkedMapOf<String, BigDecimal>()
    val demandRows = mutableMapOf<String, MutableList<Int>>()
    var itemsTotal = ZERO
    for ((index, row) in productRows.withIndex()) {
        val rowNumber = row.int("rowNumber") ?: row.int("integerBillItem") ?: (index + 1)
        val idSku = row.str("idSku")
        val qty = row.dec("quantity") ?: ONE
        val item = item(row.str("idItem"), sp) ?: itemOfSku(idSku, sp)
        val sku = item?.objs("sku")?.firstOrNull { it.str("id") == idSku }
        val serverPrice = item?.let { priceOf(it, idSku, sp) }
        if (item == null || item.bool("deleted") == true || (idSku != null && sku == null) || serverPrice == null) {
            errors.add("PRODUCT_NOT_AVAILABLE", idSku, rowNumber); continue
        }
        if (!same(row.dec("price"), serverPrice)) errors.add("PRICE_CHANGED", idSku, rowNumber)
        s.int("maximumBillItemQuantityAllowed")?.let { if (qty > BigDecimal(it)) errors.add("STOCK_NOT_AVAILABLE", idSku, rowNumber) }
        if (idSku != null) { demand.merge(idSku, qty, BigDecimal::add); demandRows.getOrPut(idSku) { mutableListOf() } += rowNumber }

        val bindings = item.objs("optionValueBindings") + (category(item.str("idCategory"))?.objs("optionValueBindings") ?: emptyList())
        var absolute = ZERO
        var percentage = ZERO
        val optionLines = row.anyObjs("itemOptionValues", "billItemOptionValues").mapNotNull { ov ->
            val b = bindings.firstOrNull { it.str("idOptionValue") == ov.str("idOptionValue") }
            val expected = b?.objs("prices")?.firstOrNull().let { optionPrice(it?.dec("price"), it?.dec("percentagePrice")) }
            val sent = optionPrice(ov.dec("price"), ov.dec("percentagePrice"))
            if (b == null || !same(expected.first, sent.first) || !same(expected.second, sent.second)) {
                errors.add("OPTION_VALUE_BINDING_CHANGED", idSku, rowNumber); return@mapNotNull null
            }
            absolute += expected.first
            percentage += expected.second ?: ZERO
            jsonOf("idOptionValue" to ov.str("idOptionValue"), "price" to expected.first, "percentagePrice" to expected.second,
                "optionValue" to b.obj("optionValue"))
        }

        // Menu courses add their options; composition components add their own price (as the app's cart does).
        val composition = row.bool("composition") == true || item.bool("composition") == true
        var coursesTotal = ZERO
        val courseLines = row.objs("billItemCourseSkus").mapNotNull { cs ->
            val csItem = item(cs.str("idItem"), sp) ?: itemOfSku(cs.str("idSku"), sp)
            val course = item.objs("courses").firstOrNull { it.str("id") == cs.str("idCourse") }
            val csSku = csItem?.objs("sku")?.firstOrNull { it.str("id") == cs.str("idSku") }
            if (csItem == null || csItem.bool("deleted") == true || course == null || csSku == null) {
                errors.add("COURSE_SKU_CHANGED", cs.str("idSku"), rowNumber); return@mapNotNull null
            }
            val csQty = cs.dec("quantity") ?: ONE
            val multiplier = cs.dec("multiplier") ?: ONE
            val options = cs.anyObjs("courseSkuOptionValues", "billItemCourseSkuOptionValue")
            val base = if (composition) cs.anyDec("componentPrice", "price") ?: ZERO else ZERO
            coursesTotal += (base + options.fold(ZERO) { acc, v -> acc + (v.dec("price") ?: ZERO) }) * csQty * multiplier
            demand.merge(csSku.str("id")!!, csQty * multiplier * qty, BigDecimal::add)
            demandRows.getOrPut(csSku.str("id")!!) { mutableListOf() } += rowNumber
            jsonOf("idCourse" to course.str("id"), "idItem" to csItem.str("id"), "idSku" to csSku.str("id"),
                "idCategory" to csItem.str("idCategory"), "idDepartment" to csItem.str("idDepartment"),
                "idTax" to department(csItem.str("idDepartment"))?.str("idTax"), "quantity" to csQty, "price" to cs.dec("price"),
                "multiplier" to multiplier, "componentPrice" to cs.dec("componentPrice"), "courseSkuOptionValues" to options,
                "sku" to skuView(csItem, csSku, sp, true), "course" to jsonOf("id" to course.str("id"), "description" to course.str("description")))
        }
        val base = serverPrice + absolute
        itemsTotal += (base + base * percentage.movePointLeft(2) + coursesTotal) * qty
        lines += jsonOf("idItem" to item.str("id"), "idSku" to idSku, "idCategory" to item.str("idCategory"),
            "idDepartment" to item.str("idDepartment"), "idTax" to department(item.str("idDepartment"))?.str("idTax"),
            "rowNumber" to rowNumber, "quantity" to qty, "price" to serverPrice, "menu" to (item.bool("menu") ?: false),
            "composition" to composition, "shippingCost" to false, "subtotal" to false, "note" to row.str("note"),
            "itemOptionValues" to optionLines, "billItemCourseSkus" to courseLines,
            "sku" to sku?.let { skuView(item, it, sp, true) })
    }

    for ((idSku, qty) in demand) {
        val entry = stockEntry(idSku, sp) ?: continue
        val available = (entry.dec("stockLevel") ?: ZERO) - (entry.dec("outgoingQuantity") ?: ZERO)
        if (qty > available) demandRows[idSku]!!.distinct().forEach { errors.add("STOCK_NOT_AVAILABLE", idSku, it) }
    }

    // Fidelity circuit variation: the app sends it as a row; it must be the circuit's.
    val variationRow = rows.firstOrNull(isVariation)
    val variation = variationRow?.anyDec("percentageVariation", "variation")
    if (variation != null && !same(variation, fidelityAccount.obj("fidelityCircuit")?.dec("variation"))) errors.add("PRICE_CHANGED")
    val subTotal = if (variation != null) itemsTotal * (ONE - variation.movePointLeft(2)) else itemsTotal

    val mode = o.str("deliveryMode")
    val delivery = s.obj("delivery") ?: J()
    val modeEnabled = when (mode) {
        "PICKUP" -> delivery.bool("pickUpEnabled"); "DELIVERY" -> delivery.bool("shippingEnabled")
        "TABLE" -> delivery.bool("tableEnabled"); "OTHER" -> delivery.bool("otherDeliveryEnabled"); else -> false
    }
    if (modeEnabled != true) errors.add("INVALID_DELIVERY_MODE")
    val street = o.anyStr("destinationStreet", "deliveryAddress")
    val country = o.anyStr("destinationCountry", "deliveryAddressCountry")
    val shippingRows = rows.filter(isShipping)
    val shipping = shippingRows.fold(ZERO) { acc, r -> acc + (r.dec("price") ?: ZERO) * (r.dec("quantity") ?: ONE) }
    if (mode == "DELIVERY") {
        if (street.isNullOrBlank()) errors.add("MISSING_DESTINATION")
        val threshold = delivery.dec("freeShippingThreshold")
        val domestic = country == null || listOf(fsp.str("country"), fsp.obj("salesPoint")?.str("country")).any { it.equals(country, true) }
        val fee = if (threshold != null && threshold.signum() > 0 && subTotal >= threshold) ZERO
            else (if (domestic) delivery.dec("nationalShippingFee") else delivery.dec("foreignShippingFee")) ?: ZERO
        if (!same(shipping, fee)) errors.add("WRONG_SHIPPING_FEE")
    } else if (shipping.signum() != 0) errors.add("WRONG_SHIPPING_FEE")
    val idTable = o.str("idTable")
    if (mode == "TABLE") {
        if (idTable == null) errors.add("MISSING_TABLE")
        else if (tables.none { it.str("id") == idTable && it.long("idSalesPoint") == sp }) errors.add("TABLE_NOT_AVAILABLE")
    }

    val now = nowSeconds()
    val due = epochOf(o.any("dueDate", "due")) ?: epochOf(o.any("dueDatetime", "dueTime"))
    if (due == null) {
        if (s.bool("orderTimeRequired") == true && mode != "TABLE") errors.add("MISSING_DUE_DATE")
    } else {
        val slot = slots(fsp, due - 86400, due + 86400).firstOrNull { due >= it.start && due < it.end }
        if (slot == null || due < now + (s.int("minimumOrderProcessingTime") ?: 0) * 60L - 300) errors.add("INVALID_DUE_DATE")
        else slotView(fsp, slot).let { v ->
            val orderPieces = productRows.fold(ZERO) { acc, r -> acc + (r.dec("quantity") ?: ONE) }
            if ((v.int("availableDeliverableOrders") ?: 0) <= 0 || v.dec("availablePiecesOrderable")!! < orderPieces ||
                v.dec("availableOrdersAmount")!! < subTotal) errors.add("MAXIMUM_CAPACITY_REACHED")
        }
    }

    val total = money(subTotal + shipping)
    val prepaymentType = o.str("prepaymentType")
    val paymentType = prepaymentType ?: if (mode == "TABLE") "CASH_ON_TABLE" else "CASH_ON_DELIVERY"
    if (s.objs("acceptedPayments").none { it.str("paymentType") == paymentType }) errors.add("WRONG_PAYMENT")
    val credit = prepaidAccountsOf(customer.id).firstOrNull { it.long("idFidelitySalesPoint") == fsp.long("id") }
    if (prepaymentType == "CN_CREDIT" && (credit == null || prepaidBalance(credit) < total)) errors.add("WRONG_PAYMENT")
    s.dec("minimumAmountAllowed")?.let { if (productRows.isNotEmpty() && subTotal < it) errors.add("MINIMUM_AMOUNT_REQUIRED") }
    // The total is compared only when every row passed: a wrong total alone answers PRICE_CHANGED without sku or rows.
    val sent = bill.dec("amount")
    if (errors.list.isEmpty() && (sent == null || (sent - total).abs() > BigDecimal("0.01"))) errors.add("PRICE_CHANGED")

    if (errors.list.isNotEmpty()) throw HttpError(400, jsonOf("code" to "ORDER_REFUSED",
        "message" to "The order was refused: " + errors.list.joinToString { it.str("code")!! }, "errors" to errors.list))

    // Accepted: number it, store it, take the stock, and settle the payment.
    val id = UUID.randomUUID().toString()
    var row = lines.size
    if (variationRow != null) lines += jsonOf("rowNumber" to ++row, "quantity" to ONE, "percentageVariation" to variation,
        "variationType" to variationRow.str("variationType"), "subtotal" to true, "shippingCost" to false)
    shippingRows.forEach { r -> lines += jsonOf("rowNumber" to ++row, "quantity" to (r.dec("quantity") ?: ONE), "price" to r.dec("price"),
        "shippingCost" to true, "idDepartment" to delivery.str("shippingFeeDepartmentId"), "subtotal" to false) }
    val automatic = s.obj("workflowSettings")?.str("confirmationMethod") == "AUTOMATIC"
    val order = jsonOf(
        "externalWorkflowStatus" to if (automatic) "ACCEPTED" else "REQUESTED",
        "number" to orderNumbers.merge(sp, 1L, Long::plus), "dueDate" to due, "dueDatetime" to due?.let { isoLocal(it) },
        "deliveryMode" to mode, "destinationStreet" to street, "destinationCountry" to country,
        "destinationCity" to o.anyStr("destinationCity", "deliveryAddressCity"),
        "destinationZipcode" to o.anyStr("destinationZipcode", "deliveryAddressCap"),
        "destinationDistrict" to o.anyStr("destinationDistrict", "deliveryAddressDistrict"),
        "transportNote" to o.anyStr("transportNote", "deliveryNote"), "prepay" to (prepaymentType != null),
        "prepaymentType" to prepaymentType,
        "prepaymentStatus" to when (prepaymentType) { null -> null; "CN_CREDIT" -> "PAYED"; else -> "WAITING" },
        "phoneNumber" to o.str("phoneNumber"), "rejectionReason" to null,
        "otherDeliveryDestination" to o.anyStr("otherDeliveryDestination", "deliveryPersonNote"), "idTable" to idTable,
    )
    val stored = jsonOf("id" to id, "live" to true, "amount" to total, "date" to now, "datetime" to isoLocal(now),
        "note" to bill.str("note"), "idAccount" to fidelityAccount.obj("account")?.long("id"), "idSalesPoint" to sp,
        "billItems" to lines, "order" to order, "salesPoint" to orderSalesPointView(fsp))
    val taken = demand.filterKeys { stockEntry(it, sp) != null }
    taken.forEach { (idSku, qty) -> stockEntry(idSku, sp)!!.let { it.add("outgoingQuantity", toJson((it.dec("outgoingQuantity") ?: ZERO) + qty)) } }
    val result = StoredOrder(stored, customer.id, call.req.qLong("idFidelityIdentifier"), sp, now, taken)
    // For STRIPE, the client secret is only put together in the shape of a Stripe PaymentIntent
    // secret (pi_…_secret_…), and no PaymentIntent is created with Stripe. Stripe's own API would
    // therefore not recognise this secret.
    when (prepaymentType) {
        "CN_CREDIT" -> addPrepaidTransaction(credit!!.long("id")!!, "SALE", total.negate())
        "STRIPE" -> result.stripeClientSecret = newSecret("pi_") + "_secret_" + newSecret("")
        "TSPAY" -> result.tspayLink = call.req.baseUrl + "tspay/" + id
    }
    if (prepaymentType == null || prepaymentType == "CN_CREDIT") result.pointsAccrued = accruePoints(customer.id, fsp.long("id"), total, id)
    orders += result
    return jsonOf("id" to id, "stripeClientSecret" to result.stripeClientSecret, "tspayLinkToSaveUrl" to result.tspayLink)
}

/** The caller's orders filtered by id, sales point, status and date range; newest first unless sorted otherwise; paged. */
fun Store.ordersPage(call: Call): JsonElement {
    val f = call.req.qJson("filter") ?: J()
    val sps = f.strList("idSalesPoint")?.map { ref -> ref.toLongOrNull()?.let { salesPoint(it)?.long("idSalesPoint") }?.toString() ?: ref }
    val from = epochOf(f.el("datetimeFrom"))
    val to = epochOf(f.el("datetimeTo"))
    val records = orders.reversed().filter { o ->
        o.customerId == call.customerId && f.strList("id").admits(o.id) && sps.admits(o.idSalesPoint) &&
            f.strList("status").admits(o.order.str("externalWorkflowStatus")) &&
            (from == null || o.createdAt >= from) && (to == null || o.createdAt <= to)
    }.map { it.bill.deepCopy() }
    val sorts = call.req.qJson("sorts")?.takeIf { it.size() > 0 }?.let { s ->
        J().also { out -> s.entrySet().forEach { (k, v) -> out.add(if (k == "datetime") "date" else k, v) } }
    } ?: jsonOf("date" to -1)
    return page(sortBy(records, sorts), call.req.qInt("start"), call.req.qInt("limit"))
}

private fun Store.ownOrder(call: Call): StoredOrder {
    val sp = salesPoint(call.pLong("sp"))?.long("idSalesPoint")
    return orders.firstOrNull { it.id == call.p("id") && it.customerId == call.customerId && it.idSalesPoint == sp }
        ?: fail(404, "ORDER_NOT_FOUND", "No order ${call.p("id")} of yours at this sales point")
}

/** Marks a STRIPE/TSPAY order as payed (idempotent once payed) and accrues its points. */
fun Store.orderPayed(call: Call): JsonElement {
    val stored = ownOrder(call)
    val o = stored.order
    val type = call.req.json().str("prepaymentType")
    if (o.bool("prepay") != true || o.str("prepaymentType") != type || o.str("externalWorkflowStatus") in CLOSED)
        fail(409, "PAYMENT_NOT_EXPECTED", "The order does not wait for a $type payment")
    when (o.str("prepaymentStatus")) {
        "PAYED" -> Unit
        "WAITING" -> {
            o.addProperty("prepaymentStatus", "PAYED")
            stored.pointsAccrued = accruePoints(stored.customerId, salesPoint(stored.idSalesPoint)?.long("id"), o.let { stored.bill.dec("amount")!! }, stored.id)
        }
        else -> fail(409, "PAYMENT_NOT_EXPECTED", "Payment status ${o.str("prepaymentStatus")}")
    }
    return J()
}

/** Cancels a REQUESTED order (not later than cancellationTimeThreshold minutes before its due date): stock back, credit refunded, points taken back. */
fun Store.cancelOrder(call: Call): JsonElement {
    val stored = ownOrder(call)
    val o = stored.order
    if (o.str("externalWorkflowStatus") != "REQUESTED") fail(400, "CANNOT_CANCEL", "Only a REQUESTED order can be cancelled")
    val threshold = salesPoint(stored.idSalesPoint)?.let { settings(it) }?.obj("workflowSettings")?.int("cancellationTimeThreshold")
    val due = o.long("dueDate")
    if (threshold != null && due != null && nowSeconds() > due - threshold * 60L) fail(400, "CANCELLATION_TIME_EXPIRED", "Too late to cancel")
    o.addProperty("externalWorkflowStatus", "CANCELED")
    stored.stockTaken.forEach { (idSku, qty) ->
        stockEntry(idSku, stored.idSalesPoint)?.let { it.add("outgoingQuantity", toJson(((it.dec("outgoingQuantity") ?: ZERO) - qty).max(ZERO))) }
    }
    if (o.str("prepaymentStatus") == "PAYED") {
        if (o.str("prepaymentType") == "CN_CREDIT") {
            val fspId = salesPoint(stored.idSalesPoint)?.long("id")
            prepaidAccountsOf(stored.customerId).firstOrNull { it.long("idFidelitySalesPoint") == fspId }
                ?.let { addPrepaidTransaction(it.long("id")!!, "CORRECTION", stored.bill.dec("amount")!!) }
        }
        o.addProperty("prepaymentStatus", "REFUNDED")
    }
    revokePoints(stored.pointsAccrued)
    stored.pointsAccrued = emptyList()
    return J()
}

fun Store.stripeSecret(call: Call): JsonElement {
    val stored = ownOrder(call)
    val secret = stored.stripeClientSecret ?: fail(404, "NOT_A_STRIPE_ORDER", "The order is not payed with Stripe")
    return jsonOf("id" to stored.id, "stripeClientSecret" to secret)
}

fun Store.tsPayLink(call: Call): JsonElement {
    val stored = ownOrder(call)
    val link = stored.tspayLink ?: fail(404, "NOT_A_TSPAY_ORDER", "The order is not payed with TsPay")
    return jsonOf("id" to stored.id, "tspayLinkToSaveUrl" to link)
}

/** Stand-in for TsPay's payment page (an outside service), served at the link the backend hands out: it redirects to the
 *  app's callback URL (config.tsPayCallBackUrl) with an error, unpaid, unless a test's own call put the order in tsPayPaid. */
fun Store.tsPayPage(id: String): MockResponse {
    val callBack = config.str("tsPayCallBackUrl")!!
    val location = if (id in tsPayPaid) "$callBack?idOrder=$id" else "$callBack?error=" + URLEncoder.encode("Payment not completed", "UTF-8")
    return MockResponse().setResponseCode(302).setHeader("Location", location)
}

/** The seed's orders: each {username, idSalesPoint, bill (the body the app POSTs), minutesAgo, dueInMinutes, status} is posted
 *  by its customer as the app posts it (due on a slot at the end of the week, one slot each), then dated, due and set as the
 *  seed says; the seed's points balances already count it. */
fun Store.seedOrders(seed: J, baseUrl: String) {
    val now = nowSeconds()
    seed.objs("orders").forEachIndexed { i, s ->
        val fsp = salesPoint(s.long("idSalesPoint"))!!
        val bill = s.obj("bill")!!.deepCopy()
        bill.obj("order")!!.addProperty("dueDate", slots(fsp, now + 3600, now + 8 * 86400).let { it[it.size - 1 - i] }.start)
        val session = Token("", "", customerByUsername(s.str("username")!!)!!.id, 0, 0, 0)
        createOrder(Call(Req("POST", emptyList(), emptyMap(), emptyMap(), bill.toString(), baseUrl), mapOf("sp" to "${fsp.long("idSalesPoint")}"), session))
        val stored = orders.last()
        pointsTransactions.removeAll { it.long("id") in stored.pointsAccrued }.also { stored.pointsAccrued = emptyList() }
        val date = now - (s.long("minutesAgo") ?: 0) * 60
        stored.bill.addProperty("date", date)
        stored.bill.addProperty("datetime", isoLocal(date))
        s.long("dueInMinutes")?.let { stored.order.addProperty("dueDate", now + it * 60); stored.order.addProperty("dueDatetime", isoLocal(now + it * 60)) }
        s.str("status")?.let { stored.order.addProperty("externalWorkflowStatus", it) }
    }
}
