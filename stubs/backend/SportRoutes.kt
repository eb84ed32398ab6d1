// Part of the backend stand-in (see BackendStandIn.kt): the sport section, from data.json's "sport"
// (its home blocks, collections, tournaments and elements: games, live events, programs). Times are
// kept as minutes from the stand-in's clock and set when it answers, so a game or live event is on
// air, to come or over by the clock, as a server's schedule would be; the live content types and a
// game's status follow the same clock. sporthome answers the sport home; sportcollection a page of
// a sport collection or a tournament (with its games and what of them is on air now); onair what is
// on air now (of one tournament, or of all when none is named); sportelement one element.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private const val MINUTE = 60_000L

/** A game's broadcast starts this long before kick-off and ends this long after it. */
private const val GAME_BROADCAST_BEFORE_MIN = 15L
private const val GAME_BROADCAST_AFTER_MIN = 120L

private val BackendStandIn.sport: JsonObject get() = data.getValue("sport").jsonObject

private fun JsonObject.minutes(name: String): Long? = text(name)?.toLong()

internal fun BackendStandIn.sportElementData(id: String?): JsonObject? =
    sport["elements"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id || it.text("alias") == id }

private fun BackendStandIn.sportCollectionData(id: String?): JsonObject? =
    sport["collections"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id || it.text("alias") == id }

/** The broadcast of a game or live event, in epoch ms by the clock [now]; null for other elements. */
private fun JsonObject.broadcast(now: Long): LongRange? = when (text("type")) {
    "GAME" -> minutes("kickOffMin")?.let { now + it * MINUTE }
        ?.let { kickOff -> (kickOff - GAME_BROADCAST_BEFORE_MIN * MINUTE)..(kickOff + GAME_BROADCAST_AFTER_MIN * MINUTE) }
    "LIVE_EVENT" -> minutes("startMin")?.let { now + it * MINUTE }
        ?.let { start -> start..(start + (minutes("durationMin") ?: 0L) * MINUTE) }
    else -> null
}

/** On air at [now]: its broadcast has begun and not yet ended. */
private fun JsonObject.onAirAt(now: Long): Boolean = broadcast(now)?.let { now >= it.first && now < it.last } ?: false

/** A game's status by the clock: halves of 45 minutes with a 15-minute break, then full time. */
private fun gameStatus(kickOff: Long, now: Long): String {
    val played = (now - kickOff) / MINUTE
    return when {
        played < 0 -> "NOT_STARTED"
        played < 45 -> "FIRST_HALF"
        played < 60 -> "HALF_TIME"
        played < 105 -> "SECOND_HALF"
        else -> "FULL_TIME"
    }
}

/** The element as the screen API sends it, its times and live state set by the clock [now]. */
internal fun BackendStandIn.sportElement(item: JsonObject, now: Long): JsonObject {
    val fields = item.toMutableMap()
    listOf("kickOffMin", "startMin", "durationMin", "tournament").forEach { fields.remove(it) }
    fields["sportSection"] = JsonPrimitive(true)
    item.text("tournament")?.let { sportElementData(it) }?.let { tournament ->
        fields["tournament"] = buildJsonObject { put("element", JsonObject(tournament)) }
    }
    val broadcast = item.broadcast(now)
    if (broadcast != null) {
        val over = now >= broadcast.last
        fields["liveStartDate"] = JsonPrimitive(broadcast.first)
        fields["liveEndDate"] = JsonPrimitive(broadcast.last)
        when (item.text("type")) {
            "GAME" -> {
                val kickOff = now + item.minutes("kickOffMin")!! * MINUTE
                fields["kickOffDate"] = JsonPrimitive(kickOff)
                fields["gameStatus"] = JsonPrimitive(gameStatus(kickOff, now))
                val types = if (over) listOf("FULL_GAME", "HIGHLIGHTS") else listOf("LIVE_GAME")
                fields["allLiveContentTypes"] = JsonArray(types.map(::JsonPrimitive))
                fields["liveContentType"] = JsonPrimitive(types.first())
                if (over) {
                    fields["catchupStartDate"] = JsonPrimitive(broadcast.first)
                    fields["catchupEndDate"] = JsonPrimitive(broadcast.last + 30L * 24 * 60 * MINUTE)
                }
            }
            else -> {
                fields["worldFeedStartDate"] = JsonPrimitive(broadcast.first)
                fields["worldFeedEndDate"] = JsonPrimitive(broadcast.last)
                val type = if (over) "LIVE_RECORD" else "LIVE_ON_AIR"
                fields["allLiveContentTypes"] = JsonArray(listOf(JsonPrimitive(type)))
                fields["liveContentType"] = JsonPrimitive(type)
            }
        }
    }
    return JsonObject(fields)
}

/** The items of a collection: elements, or collections given as their heads. */
private fun BackendStandIn.collectionItems(ids: List<String>, now: Long, limit: Int = Int.MAX_VALUE, offset: Int = 0): JsonObject =
    buildJsonObject {
        put("totalSize", ids.size)
        put("items", JsonArray(ids.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0)).mapNotNull { id ->
            val element = sportElementData(id)?.let { sportElement(it, now) }
                ?: sportCollectionData(id)?.let { JsonObject(it - "items" + ("sportSection" to JsonPrimitive(true))) }
            element?.let { buildJsonObject { put("element", it) } }
        }))
    }

private fun BackendStandIn.sportCollectionElement(collection: JsonObject, now: Long, limit: Int = Int.MAX_VALUE, offset: Int = 0): JsonObject {
    val ids = collection.getValue("items").jsonArray.map { it.jsonPrimitive.content }
    return JsonObject(collection - "items" + ("sportSection" to JsonPrimitive(true)) +
        ("collectionItems" to collectionItems(ids, now, limit, offset)))
}

/** The games and events of a tournament, from the collection that data.json names for it. */
private fun BackendStandIn.tournamentGameIds(tournamentId: String): List<String> =
    sport["tournamentGames"]?.jsonObject?.get(tournamentId)?.jsonPrimitive?.content
        ?.let { sportCollectionData(it) }?.getValue("items")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

/** What is on air at [now]: of the tournament [tournamentId], or of every element when it is blank. */
private fun BackendStandIn.onAirIds(tournamentId: String, now: Long): List<String> {
    val candidates = if (tournamentId.isBlank()) {
        sport["elements"]?.jsonArray?.mapNotNull { it.jsonObject.text("id") }.orEmpty()
    } else tournamentGameIds(tournamentId)
    return candidates.filter { id -> sportElementData(id)?.onAirAt(now) == true }
}

private fun BackendStandIn.onAirElement(tournamentId: String, now: Long): JsonObject = buildJsonObject {
    put("id", "onair")
    put("alias", "onair")
    put("type", "SPORT_COLLECTION")
    put("name", "On air")
    put("sportSection", true)
    put("collectionItems", collectionItems(onAirIds(tournamentId, now), now))
}

private fun sportAnswer(now: Long, element: JsonElement) = buildJsonObject {
    put("status", BackendStandIn.OK)
    put("serviceInfo", buildJsonObject { put("serverTime", now) })
    put("element", element)
}

/** GET sporthome: the sport home's blocks, in data.json's order (tournaments as heads only). */
internal fun BackendStandIn.sportHome(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val now = System.currentTimeMillis()
    val blocks = sport["home"]?.jsonArray?.map { it.jsonObject }.orEmpty().mapNotNull { block ->
        val id = block.text("id")
        val element = sportCollectionData(id)?.let { sportCollectionElement(it, now) }
            ?: sportElementData(id)?.let { JsonObject(it + ("sportSection" to JsonPrimitive(true))) }
            ?: return@mapNotNull null
        buildJsonObject {
            put("element", element)
            block.text("uiType")?.let { put("uiType", it) }
        }
    }
    return ok(sportAnswer(now, buildJsonObject {
        put("id", "root-sport")
        put("alias", "root-sport")
        put("type", "COLLECTION")
        put("name", "Sport")
        put("collectionItems", buildJsonObject {
            put("totalSize", blocks.size)
            put("items", JsonArray(blocks))
        })
    }))
}

/**
 * GET sportcollection: a page (offset, limit) of a sport collection; for elementType TOURNAMENT the
 * tournament with its games as the collection and what of them is on air now.
 */
internal fun BackendStandIn.sportCollection(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val now = System.currentTimeMillis()
    val id = params["elementId"]
    val limit = params["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
    val offset = params["offset"]?.toIntOrNull() ?: 0
    if (params["elementType"].equals("TOURNAMENT", ignoreCase = true)) {
        val tournament = sportElementData(id)?.takeIf { it.text("type") == "TOURNAMENT" } ?: return ok(status(ELEMENT_NOT_FOUND))
        val tournamentId = tournament.text("id")!!
        val element = JsonObject(tournament + mapOf(
            "sportSection" to JsonPrimitive(true),
            "collectionItems" to collectionItems(tournamentGameIds(tournamentId), now, limit, offset),
            "onAir" to buildJsonObject { put("element", onAirElement(tournamentId, now)) },
        ))
        return ok(sportAnswer(now, element))
    }
    val collection = sportCollectionData(id) ?: return ok(status(ELEMENT_NOT_FOUND))
    return ok(sportAnswer(now, sportCollectionElement(collection, now, limit, offset)))
}

/** GET onair: what is on air now, of the tournament tournamentId or of all when it is empty. */
internal fun BackendStandIn.sportOnAir(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val now = System.currentTimeMillis()
    val tournamentId = params["tournamentId"].orEmpty()
    if (tournamentId.isNotBlank() && sportElementData(tournamentId)?.text("type") != "TOURNAMENT") return ok(status(ELEMENT_NOT_FOUND))
    return ok(sportAnswer(now, onAirElement(tournamentId, now)))
}

/** GET sportelement: one element by id (or alias), of the type asked for when one is given. */
internal fun BackendStandIn.sportElementCard(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val now = System.currentTimeMillis()
    val item = (sportElementData(params["elementId"]) ?: sportElementData(params["elementAlias"]))
        ?.takeIf { element -> params["elementType"].isNullOrBlank() || element.text("type").equals(params["elementType"], ignoreCase = true) }
        ?: return ok(status(ELEMENT_NOT_FOUND))
    return ok(sportAnswer(now, sportElement(item, now)))
}
