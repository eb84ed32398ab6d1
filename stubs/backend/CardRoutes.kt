// Part of the backend stand-in (see BackendStandIn.kt): the content card and my movies. The movies
// are data.json's "movies" (elements in the screen API's JSON shape). moviecard answers one of
// them, each with the subscriptions that hold it (SubscriptionRoutes.kt); elements answers those
// asked for (the subscriptions of SubscriptionRoutes.kt too); mymovies
// lists the user's bookmarks (GET), adds one (PUT) and removes one (DELETE), kept per user for the
// stand-in's life; rating keeps the user's thumb (like or dislike) of an element, which the card and
// elements answer back as userRating.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** Bookmarks by user id: element id -> bookmark date, in the order added. */
private fun BackendStandIn.bookmarksOf(userId: String): LinkedHashMap<String, Long> =
    state("bookmarks") { ConcurrentHashMap<String, LinkedHashMap<String, Long>>() }.getOrPut(userId) { LinkedHashMap() }

private fun BackendStandIn.movie(id: String?, type: String?): JsonObject? =
    data["movies"]?.jsonArray?.map { it.jsonObject }?.firstOrNull {
        it.text("id") == id && (type == null || it.text("type").equals(type, ignoreCase = true))
    }

/** Ratings by user id: element id -> the user's rating of it. */
private fun BackendStandIn.ratingsOf(userId: String): ConcurrentHashMap<String, Float> =
    state("ratings") { ConcurrentHashMap<String, ConcurrentHashMap<String, Float>>() }.getOrPut(userId) { ConcurrentHashMap() }

/** [movie] with its license, if bought (PaymentRoutes.kt), its subscriptions (SubscriptionRoutes.kt) and the position watched (PlayerRoutes.kt). */
internal fun BackendStandIn.ownedBy(movie: JsonObject, userId: String): JsonObject =
    withWatchedPosition(withSubscriptions(withLicense(movie, userId), userId), userId)

/** The movie as this user sees it: with the date it was bookmarked, if it is, and the user's rating, if any. */
private fun BackendStandIn.forUser(movie: JsonObject, session: BackendStandIn.Session): JsonObject {
    val date = bookmarksOf(session.userId).let { synchronized(it) { it[movie.text("id")] } }
    val owned = ownedBy(movie, session.userId)
    val rated = ratingsOf(session.userId)[movie.text("id")]?.let { JsonObject(owned + ("userRating" to JsonPrimitive(it))) } ?: owned
    return if (date == null) rated else JsonObject(rated + ("bookmarkDate" to JsonPrimitive(date)))
}

/** PUT rating: keeps the user's rating of elementId (a rating of 0 takes it back), answering the element. */
internal fun BackendStandIn.rating(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    if (method != "PUT") return BackendStandIn.Answer(405, null)
    val movie = movie(params["elementId"], params["elementType"]) ?: return ok(status(ELEMENT_NOT_FOUND))
    val id = movie.text("id")!!
    val rating = params["rating"]?.toFloatOrNull() ?: 0f
    if (rating == 0f) ratingsOf(session.userId).remove(id) else ratingsOf(session.userId)[id] = rating
    return ok(answer("element" to forUser(movie, session)))
}

/** Whether [id] is among this element's children or theirs (a serial's seasons and their episodes). */
private fun JsonObject.holds(id: String?): Boolean = this["children"]?.jsonObject?.get("items")?.jsonArray.orEmpty()
    .map { it.jsonObject.getValue("element").jsonObject }.any { it.text("id") == id || it.holds(id) }

/**
 * GET moviecard: the card of elementId (of elementType); for an element that a serial holds (the
 * season that the channel's watch-next row names) the serial's card, and a live event's is its
 * sport element (SportRoutes.kt).
 */
internal fun BackendStandIn.movieCard(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val movie = movie(params["elementId"], params["elementType"])
        ?: data["movies"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.holds(params["elementId"]) }
        ?: sportElementData(params["elementId"])?.takeIf { it.text("type") == "LIVE_EVENT" }?.let { sportElement(it, System.currentTimeMillis()) }
        ?: return ok(status(ELEMENT_NOT_FOUND))
    return ok(answer("element" to forUser(movie, session)))
}

/**
 * GET or POST elements: the elements named by the "elements" parameter, a JSON list of {id, type}
 * or ids separated by commas; those the server doesn't have are left out.
 */
internal fun BackendStandIn.elements(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val asked = params["elements"].orEmpty().trim()
    val wanted: List<Pair<String, String?>> = if (asked.startsWith("[")) {
        Json.parseToJsonElement(asked).jsonArray.map { it.jsonObject.let { q -> q.text("id").orEmpty() to q.text("type") } }
    } else {
        asked.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { it to null }
    }
    val found = wanted.mapNotNull { (id, type) -> movie(id, type)?.let { forUser(it, session) } ?: subscriptionItem(id, type) }
    return ok(answer("elements" to buildJsonObject { put("items", JsonArray(found)) }))
}

/**
 * mymovies: GET lists the user's bookmarked movies, newest first, as one collection inside the my
 * movies element; PUT adds elementId to them and DELETE removes it, each answering the element
 * with its bookmark date (none once removed).
 */
internal fun BackendStandIn.myMovies(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val marks = bookmarksOf(session.userId)
    if (method == "GET") {
        val items = synchronized(marks) { marks.entries.sortedByDescending { it.value }.map { it.key } }
            .mapNotNull { id -> movie(id, null)?.let { forUser(it, session) } }
            .map { buildJsonObject { put("element", it) } }
        val bookmarked = buildJsonObject {
            put("id", "baggednotpurchased")
            put("alias", "baggednotpurchased")
            put("type", "COLLECTION")
            put("name", "Bookmarks")
            put("collectionItems", buildJsonObject { put("items", JsonArray(items)); put("totalSize", items.size) })
        }
        return ok(answer("element" to buildJsonObject {
            put("id", "mymovies")
            put("alias", "mymovies")
            put("type", "COLLECTION")
            put("collectionItems", buildJsonObject {
                put("items", JsonArray(listOf(buildJsonObject { put("element", bookmarked) })))
                put("totalSize", 1)
            })
        }))
    }
    val movie = movie(params["elementId"], params["elementType"]) ?: return ok(status(ELEMENT_NOT_FOUND))
    val id = movie.text("id")!!
    when (method) {
        "PUT" -> synchronized(marks) { if (id !in marks) marks[id] = System.currentTimeMillis() }
        "DELETE" -> synchronized(marks) { marks.remove(id) }
        else -> return BackendStandIn.Answer(405, null)
    }
    return ok(answer("element" to forUser(movie, session)))
}
