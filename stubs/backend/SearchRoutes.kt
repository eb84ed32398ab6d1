// Part of the backend stand-in (see BackendStandIn.kt): search. search answers the movies of
// data.json's "movies" whose name or original name holds the keyword (case ignored), a page of them
// (limit, offset) as the items of one collection element; top answers a page of all the movies,
// best rated first, the same way. A person's films are those that name the person among their
// actors or directors, which the catalogue's collection answers for the person's id.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private val BackendStandIn.searchable: List<JsonObject>
    get() = data["movies"]?.jsonArray?.map { it.jsonObject }.orEmpty()

/** The found movies as one collection element: [limit] of them from [offset], with their total. */
private fun BackendStandIn.searchAnswer(id: String, found: List<JsonObject>, params: Map<String, String>): BackendStandIn.Answer {
    val limit = params["limit"]?.toIntOrNull() ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val offset = params["offset"]?.toIntOrNull() ?: 0
    val page = found.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0))
        .map { buildJsonObject { put("element", JsonObject(it - "svod")) } }
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("element", buildJsonObject {
            put("id", id)
            put("alias", id)
            put("type", "COLLECTION")
            put("collectionItems", buildJsonObject {
                put("totalSize", found.size)
                put("items", JsonArray(page))
            })
        })
    })
}

/** GET search: the movies whose name holds keyword. */
internal fun BackendStandIn.search(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val keyword = params["keyword"]?.trim().orEmpty()
    if (keyword.isEmpty()) return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val found = searchable.filter { movie ->
        listOfNotNull(movie.text("name"), movie.text("originalName")).any { it.contains(keyword, ignoreCase = true) }
    }
    // Each query's results are a collection of their own, so that one query's cached page is not another's.
    return searchAnswer("search-" + keyword.lowercase(), found, params)
}

/** GET top: all the movies, best rated first. */
internal fun BackendStandIn.searchTop(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer =
    searchAnswer("top", searchable.sortedByDescending { it["okkoRating"]?.jsonPrimitive?.doubleOrNull ?: 0.0 }, params)

/** The people that [movie] names: its actors and directors. */
private fun persons(movie: JsonObject): List<JsonObject> = listOf("actors", "directors")
    .flatMap { movie[it]?.jsonObject?.get("items")?.jsonArray.orEmpty() }.map { it.jsonObject.getValue("element").jsonObject }

/**
 * The films that name the person [id] (the person's id or alias) as a catalogue collection of the
 * films' ids, named as the person; null when no film names it.
 */
internal fun BackendStandIn.personCollection(id: String?): JsonObject? {
    val films = searchable.filter { movie -> persons(movie).any { it.text("id") == id || it.text("alias") == id } }
    val person = films.firstOrNull()?.let(::persons)?.first { it.text("id") == id || it.text("alias") == id } ?: return null
    return buildJsonObject {
        put("id", person.text("id"))
        put("alias", person.text("alias"))
        put("type", "COLLECTION")
        put("name", person.text("name"))
        put("items", JsonArray(films.map { JsonPrimitive(it.text("id")) }))
    }
}
