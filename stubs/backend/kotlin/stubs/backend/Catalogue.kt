// Replacement for the app's backend (a stand-in for the real commerce/loyalty server): categories, items,
// skus with this sales point's stock, and tables.
package stubs.backend

import com.google.gson.JsonElement

private fun Store.pathSalesPoint(call: Call): Long {
    val fsp = salesPoint(call.pLong("sp")) ?: fail(404, "SALES_POINT_NOT_FOUND", "Unknown sales point ${call.p("sp")}")
    return fsp.long("idSalesPoint")!!
}

/** The LIKE patterns of an ItemFilter.query, whatever its keys (description/name, descriptionLabel/notes, …). */
private fun queryPatterns(query: J?): List<String> = query?.entrySet()?.flatMap { (_, v) ->
    when {
        v.isJsonArray -> v.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
        v.isJsonPrimitive -> listOf(v.asString)
        else -> emptyList()
    }
}?.map { if (it.contains("%")) it else "%$it%" } ?: emptyList()

/** Items of the sales point filtered by id, category, references (id OR category), deleted and text query; whole Items. */
fun Store.itemsPage(call: Call): JsonElement {
    val sp = pathSalesPoint(call)
    val f = call.req.qJson("filter") ?: J()
    val ids = f.strList("id", "itemId")
    val cats = f.strList("idCategory", "categoryId")
    val notIds = f.strList("notId")
    val refs = f.obj("referencesOr") ?: f.obj("references")
    val refIds = refs?.strList("id", "itemId") ?: emptyList()
    val refCats = refs?.strList("idCategory", "categoryId") ?: emptyList()
    val deleted = f.bool("deleted")
    val patterns = queryPatterns(f.obj("query"))
    val records = items.filter { inSalesPoint(it, sp) }
        .filter { deleted == null || (it.bool("deleted") ?: false) == deleted }
        .filter { ids.admits(it.str("id")) && cats.admits(it.str("idCategory")) && notIds?.contains(it.str("id")) != true }
        .filter { refs == null || it.str("id") in refIds || it.str("idCategory") in refCats }
        .filter { i ->
            val texts = listOf(i.str("description"), i.str("descriptionExtended"), i.str("notes"), i.str("externalRef")) +
                i.objs("sku").map { it.str("descriptionLabel") }
            patterns.isEmpty() || patterns.any { p -> texts.any { like(it, p) } }
        }
        .map { itemView(it, sp) }
    return page(sortBy(records, call.req.qJson("sorts")), call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.categoriesPage(call: Call): JsonElement {
    val sp = pathSalesPoint(call)
    val records = categories.filter { inSalesPoint(it, sp) }.map { it.deepCopy() }
    return page(sortBy(records, call.req.qJson("sorts")), call.req.qInt("start"), call.req.qInt("limit"))
}

/** Skus by id with their prices and the stock configuration of this sales point (live stock level and outgoing quantity). */
fun Store.skusPage(call: Call): JsonElement {
    val sp = pathSalesPoint(call)
    val ids = call.req.qJson("filter")?.strList("id", "ids")
    val records = items.filter { inSalesPoint(it, sp) }.flatMap { item ->
        item.objs("sku").filter { ids.admits(it.str("id")) }.map { skuView(item, it, sp, true) }
    }
    return page(records, call.req.qInt("start"), call.req.qInt("limit"))
}

fun Store.tablesPage(call: Call): JsonElement {
    val sp = call.req.qLong("idSalesPoint")?.let { salesPoint(it)?.long("idSalesPoint") ?: it }
    val f = call.req.qJson("filter") ?: J()
    val name = f.str("name")
    val records = tables.filter { t ->
        (sp == null || t.long("idSalesPoint") == sp) && f.strList("id").admits(t.str("id")) &&
            f.strList("idSalesPoint").admits(t.long("idSalesPoint")) && (name == null || like(t.str("name"), "%$name%"))
    }.map { it.deepCopy() }
    return page(records, call.req.qInt("start"), call.req.qInt("limit"))
}
