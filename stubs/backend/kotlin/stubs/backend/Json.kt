// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): small JSON helpers.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

typealias J = JsonObject

val gson = GsonBuilder().serializeNulls().create()
val zone: ZoneId = ZoneId.systemDefault()

fun parseJson(text: String?): JsonElement? = try {
    if (text.isNullOrBlank()) null else JsonParser.parseString(text)
} catch (e: Exception) {
    null
}

fun J.el(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
fun J.str(key: String): String? = el(key)?.let { if (it.isJsonPrimitive) it.asString else null }
fun J.long(key: String): Long? = el(key)?.let { runCatching { it.asLong }.getOrNull() }
fun J.int(key: String): Int? = el(key)?.let { runCatching { it.asInt }.getOrNull() }
fun J.dec(key: String): BigDecimal? = el(key)?.let { runCatching { it.asBigDecimal }.getOrNull() }
fun J.bool(key: String): Boolean? = el(key)?.let { runCatching { it.asBoolean }.getOrNull() }
fun J.obj(key: String): J? = el(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun J.arr(key: String): JsonArray? = el(key)?.takeIf { it.isJsonArray }?.asJsonArray
fun J.objs(key: String): List<J> = arr(key)?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

/** The first present key among [keys] (aliases of one field, see backend.md §4.6). */
fun J.any(vararg keys: String): JsonElement? = keys.asSequence().mapNotNull { el(it) }.firstOrNull()
fun J.anyStr(vararg keys: String): String? = any(*keys)?.let { if (it.isJsonPrimitive) it.asString else null }
fun J.anyDec(vararg keys: String): BigDecimal? = any(*keys)?.let { runCatching { it.asBigDecimal }.getOrNull() }
fun J.anyObjs(vararg keys: String): List<J> = any(*keys)?.takeIf { it.isJsonArray }?.asJsonArray
    ?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

/** A list filter value: a JSON array of primitives, or one primitive, as strings; null when absent. */
fun J.strList(vararg keys: String): List<String>? = any(*keys)?.let { e ->
    if (e.isJsonArray) e.asJsonArray.filter { !it.isJsonNull && it.isJsonPrimitive }.map { it.asString }
    else if (e.isJsonPrimitive) listOf(e.asString) else null
}

fun jsonOf(vararg pairs: Pair<String, Any?>): J = J().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }
fun jsonArray(items: Iterable<Any?>): JsonArray = JsonArray().also { a -> items.forEach { a.add(toJson(it)) } }

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is BigDecimal -> JsonPrimitive(v.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it })
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Enum<*> -> JsonPrimitive(v.name)
    is Iterable<*> -> jsonArray(v)
    is Map<*, *> -> J().also { o -> v.forEach { (k, x) -> o.add(k.toString(), toJson(x)) } }
    else -> JsonPrimitive(v.toString())
}

fun money(v: BigDecimal): BigDecimal = v.setScale(2, RoundingMode.HALF_UP)

fun nowSeconds(): Long = Instant.now().epochSecond

/** An ISO local date-time, the app's Datetime wire form. */
fun isoLocal(epochSeconds: Long): String =
    LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

/** Epoch seconds from a Timestamp (epoch seconds, or millis), or a Datetime (ISO string, local or with offset). */
fun epochOf(e: JsonElement?): Long? {
    if (e == null || e.isJsonNull || !e.isJsonPrimitive) return null
    val p = e.asJsonPrimitive
    if (p.isNumber) return p.asLong.let { if (it > 100_000_000_000L) it / 1000 else it }
    val s = p.asString.trim()
    s.toLongOrNull()?.let { return if (it > 100_000_000_000L) it / 1000 else it }
    return runCatching { LocalDateTime.parse(s).atZone(zone).toEpochSecond() }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(s).toEpochSecond() }.getOrNull()
        ?: runCatching { Instant.parse(s).epochSecond }.getOrNull()
}

/** The value a record is sorted by; "coalesce" (points programs) is the points validity end, else the validity end. */
private fun sortValue(r: J, key: String): JsonElement? =
    if (key == "coalesce") r.any("pointsValidityEndDate", "validityEndDate") else r.el(key)

private fun compareJson(a: JsonElement?, b: JsonElement?): Int = when {
    a == null && b == null -> 0
    a == null -> -1
    b == null -> 1
    a.isJsonPrimitive && b.isJsonPrimitive && a.asJsonPrimitive.isNumber && b.asJsonPrimitive.isNumber ->
        a.asBigDecimal.compareTo(b.asBigDecimal)
    a.isJsonPrimitive && b.isJsonPrimitive -> a.asString.compareTo(b.asString, ignoreCase = true)
    else -> 0
}

/** Sorts by a `sorts` object (field -> 1 ascending / -1 descending, in key order); keeps the order when null. */
fun sortBy(records: List<J>, sorts: J?): List<J> {
    val keys = sorts?.entrySet()?.mapNotNull { (k, v) ->
        runCatching { v.asLong }.getOrNull()?.let { k to (if (it < 0) -1 else 1) }
    } ?: return records
    if (keys.isEmpty()) return records
    return records.sortedWith { a, b ->
        keys.asSequence().map { (k, dir) -> dir * compareJson(sortValue(a, k), sortValue(b, k)) }.firstOrNull { it != 0 } ?: 0
    }
}

/** A Page{totalCount, records} of rows [start, start+limit); start is a 0-based row offset, null limit = all. */
fun page(records: List<J>, start: Int?, limit: Int?): J {
    val from = (start ?: 0).coerceIn(0, records.size)
    val to = if (limit == null || limit < 0) records.size else minOf(records.size, from + limit)
    return jsonOf("totalCount" to records.size, "records" to records.subList(from, to), "recordsSize" to (to - from))
}

/** SQL LIKE with % wildcards, case-insensitive. */
fun like(value: String?, pattern: String): Boolean {
    if (value == null) return false
    val regex = pattern.split("%").joinToString(".*") { Regex.escape(it) }
    return Regex(regex, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).matches(value)
}

/** A list filter admits a value when the filter is absent or holds it. */
fun List<String>?.admits(value: Any?): Boolean = this == null || value?.toString() in this
