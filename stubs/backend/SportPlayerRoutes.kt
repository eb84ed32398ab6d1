// Part of the backend stand-in (see BackendStandIn.kt): sport playback. preparesportplayback answers
// the sport element asked for (SportRoutes.kt's, placed by the stand-in's clock) with an asset for
// each of the live content types it offers now: a game's or live event's broadcast while it is on
// air, a game's record and highlights while its catch-up lasts. Each asset's URL is the small media
// file that the second server of PlayerRoutes.kt serves. An element with nothing to watch now (to
// come, or over with no record to watch) is refused as not allowed; the user may watch free content
// only, as billing is not rebuilt (ELEMENT_NOT_IN_SUBSCRIPTION otherwise); an element the stand-in
// doesn't have is not found.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Status of playback of content that can't be watched now (ApiErrorCode's ELEMENT_NOT_ALLOWED). */
private const val SPORT_NOT_ALLOWED = 106

/** [from] <= [now] < [to], for two epoch-ms fields of the element; false when one is missing. */
private fun JsonObject.covers(from: String, to: String, now: Long): Boolean {
    val start = text(from)?.toLong() ?: return false
    val end = text(to)?.toLong() ?: return false
    return now in start until end
}

/**
 * The live content types that [element] (as sportElement builds it at [now]) offers to watch now:
 * its types while its broadcast is on air or its catch-up lasts, none otherwise.
 */
private fun watchableTypes(element: JsonObject, now: Long): List<String> =
    if (element.covers("liveStartDate", "liveEndDate", now) || element.covers("catchupStartDate", "catchupEndDate", now)) {
        element["allLiveContentTypes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
    } else emptyList()

/** GET preparesportplayback: the element of "elements" (a JSON list of {id, type}) with its assets. */
internal fun BackendStandIn.prepareSportPlayback(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val now = System.currentTimeMillis()
    val asked = Json.parseToJsonElement(params["elements"].orEmpty().ifBlank { "[]" }).jsonArray.firstOrNull()?.jsonObject
    val item = sportElementData(asked?.text("id"))
        ?.takeIf { it.text("type").equals(asked?.text("type"), ignoreCase = true) }
        ?: return ok(status(ELEMENT_NOT_FOUND))
    val element = sportElement(item, now)
    val types = watchableTypes(element, now)
    if (types.isEmpty()) return ok(status(SPORT_NOT_ALLOWED))
    if (item.text("freeContent") != "true") return ok(status(ELEMENT_NOT_IN_SUBSCRIPTION))
    val assets = types.map { type ->
        buildJsonObject {
            put("url", "${mediaBaseUrl()}/${item.text("id")}-${type.lowercase()}.wav")
            put("media", buildJsonObject { put("mimeType", "video/mp4"); put("quality", "Q_HD") })
            put("licenseId", issueLicense(session.userId, item.text("id")!!))
            put("liveContentType", type)
            put("audioTracks", assetAudioTracks)
        }
    }
    val playable = JsonObject(element + ("assets" to buildJsonObject { put("items", JsonArray(assets)) }))
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("serviceInfo", buildJsonObject { put("serverTime", now) })
        put("elements", buildJsonObject { put("items", JsonArray(listOf(playable))) })
    })
}
