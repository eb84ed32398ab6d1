// Part of the backend stand-in (see BackendStandIn.kt): the catalogue, from data.json's "catalogue"
// (collections, whose items name collections or elements of the top-level "movies" list, which the
// content card's routes answer too). collection answers one page (limit, offset) of a
// collection, with the first page of each inner collection when withInnerCollections is asked, and
// only what the subscriptions give when the filter's useSvodFilter is true (each element with the
// subscriptions that hold it, SubscriptionRoutes.kt); home answers the
// showcase with its rows; categories answers the catalogue's categories.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private val BackendStandIn.catalogue: JsonObject get() = data.getValue("catalogue").jsonObject

private fun BackendStandIn.catalogueCollection(id: String?): JsonObject? =
    catalogue["collections"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id || it.text("alias") == id }

private fun BackendStandIn.catalogueElement(id: String): JsonObject? =
    data["movies"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id }

/** What a collection holds, in order: its collections and elements, less what the filter leaves out. */
private fun BackendStandIn.contents(collection: JsonObject, svodOnly: Boolean): List<JsonObject> =
    collection.getValue("items").jsonArray.mapNotNull { item ->
        val id = item.jsonPrimitive.content
        catalogueCollection(id) ?: catalogueElement(id)?.takeIf { !svodOnly || it["svod"]?.jsonPrimitive?.booleanOrNull != false }
    }

/** The collection as the screen API sends it, with [limit] of its items from [offset] (none when limit is 0). */
private fun BackendStandIn.collectionElement(collection: JsonObject, limit: Int, offset: Int, inner: Boolean, svodOnly: Boolean, userId: String): JsonObject {
    val all = contents(collection, svodOnly)
    val page = all.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0)).map { child ->
        val element = if (child.containsKey("items")) {
            val innerLimit = if (inner) catalogue["innerLimit"]?.jsonPrimitive?.content?.toInt() ?: 10 else 0
            collectionElement(child, innerLimit, 0, false, svodOnly, userId)
        } else withSubscriptions(JsonObject(child - "svod"), userId)
        buildJsonObject { put("element", element) }
    }
    return JsonObject(collection - "items" + ("collectionItems" to buildJsonObject {
        put("totalSize", all.size)
        put("items", JsonArray(page))
    }))
}

/** GET collection: a page of the collection elementId. */
internal fun BackendStandIn.catalogueCollectionPage(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val collection = catalogueCollection(params["elementId"]) ?: personCollection(params["elementId"]) ?: return ok(status(ELEMENT_NOT_FOUND))
    val limit = params["limit"]?.toIntOrNull() ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val offset = params["offset"]?.toIntOrNull() ?: 0
    val filter = params["filter"]?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
    val svodOnly = filter?.get("useSvodFilter")?.jsonPrimitive?.booleanOrNull == true
    val inner = params["withInnerCollections"] == "true"
    return ok(answer("element" to collectionElement(collection, limit, offset, inner, svodOnly, session.userId)))
}

/** GET home: the showcase with its rows. */
internal fun BackendStandIn.catalogueHome(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val showcase = catalogueCollection("movieshowcase") ?: return ok(status(ELEMENT_NOT_FOUND))
    return ok(answer("element" to collectionElement(showcase, Int.MAX_VALUE, 0, params["withInnerCollections"] == "true", false, session.userId)))
}

/** GET categories: the catalogue's categories as the items of one element. */
internal fun BackendStandIn.catalogueCategories(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val ids = catalogue["categories"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
    val root = buildJsonObject {
        put("id", "categories")
        put("alias", "categories")
        put("type", "CATEGORY")
        put("name", "Categories")
        put("items", JsonArray(ids.map(::JsonPrimitive)))
    }
    return ok(answer("element" to collectionElement(root, ids.size, 0, params["withInnerCollections"] == "true", false, session.userId)))
}
