// Part of the backend stand-in (see BackendStandIn.kt): playback. prepareplayback answers the movie
// asked for with one asset whose URL is a small media file that the stand-in serves itself (a
// second loopback server, started on the first call: ten minutes of silence as a WAV), when the
// movie is free, the user bought it (PaymentRoutes.kt's licenses) or it lies in a subscription
// active for the user (SubscriptionRoutes.kt); any other movie is refused
// (ELEMENT_NOT_IN_SUBSCRIPTION), as billing is not rebuilt. Each asset carries a licence id that
// the stand-in issues to the user for that element. playbackstatus (the app's PlaybackStatusApi)
// takes the player's status events (PLAY, PAUSE, STOP) with the position in seconds, for a licence
// it issued, and keeps the user's watched position of each element: prepareplayback, moviecard and
// elements answer it back as the element's playbackTimeMark (milliseconds) and lastStartingDate.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** What a user watched of an element: the position (ms) and when the playback last started. */
private class Watched(@Volatile var positionMs: Long, @Volatile var startedAt: Long)

/** Per stand-in and user: the licences issued (licence id -> element id) and what was watched (by element id). */
private class Playback {
    val licenses = java.util.concurrent.ConcurrentHashMap<String, String>()
    val watched = java.util.concurrent.ConcurrentHashMap<String, Watched>()
}

private fun BackendStandIn.playbackOf(userId: String): Playback =
    state("playbacks") { java.util.concurrent.ConcurrentHashMap<String, Playback>() }.getOrPut(userId) { Playback() }

/** Issues [userId] the licence to play [elementId] (the id that the assets carry and the status events name). */
internal fun BackendStandIn.issueLicense(userId: String, elementId: String, kind: String = "free"): String =
    "$kind-$elementId".also { playbackOf(userId).licenses[it] = elementId }

/** The element as [userId] watched it: with its playbackTimeMark and lastStartingDate once a status was sent. */
internal fun BackendStandIn.withWatchedPosition(element: JsonObject, userId: String): JsonObject {
    val watched = element.text("id")?.let { playbackOf(userId).watched[it] } ?: return element
    return JsonObject(element + ("playbackTimeMark" to JsonPrimitive(watched.positionMs)) +
        ("lastStartingDate" to JsonPrimitive(watched.startedAt)))
}

/** The position that [userId] last reported for [elementId], in ms; null when none was. */
fun BackendStandIn.watchedPosition(userId: String, elementId: String): Long? = playbackOf(userId).watched[elementId]?.positionMs

/** Ten minutes of 8 kHz mono 8-bit silence as a WAV file. */
private val silence: ByteArray by lazy { ByteArrayOutputStream().apply {
    val rate = 8000 * 600
    fun int(v: Int, n: Int) = repeat(n) { write((v shr (8 * it)) and 0xff) }
    write("RIFF".toByteArray()); int(36 + rate, 4); write("WAVEfmt ".toByteArray())
    int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(8000, 4); int(1, 2); int(8, 2)
    write("data".toByteArray()); int(rate, 4); write(ByteArray(rate) { 0x80.toByte() })
}.toByteArray() }

/** The key of the stand-in's media server in its route state. */
private const val MEDIA_SERVER = "mediaServer"

/** The base URL of the media server of this stand-in, started on first use. */
fun BackendStandIn.mediaBaseUrl(): String {
    val server = state(MEDIA_SERVER) {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/media/") { exchange ->
                val known = exchange.requestURI.path.endsWith(".wav")
                send(exchange, if (known) 200 else 404, "audio/wav", if (known) silence else ByteArray(0))
            }
            // Each client is served on its own thread, as a media server does: a paused
            // player's download doesn't hold up the next one.
            executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "media-stand-in").apply { isDaemon = true } }
            start()
        }
    }
    return "http://127.0.0.1:${server.address.port}/media"
}

/** Stops the media server of this stand-in, if it was started. */
fun BackendStandIn.stopMedia() {
    (routeState.remove(MEDIA_SERVER) as HttpServer?)?.stop(0)
}

/** GET prepareplayback: the element of "elements" (a JSON list of {id, type}) with its playable asset. */
internal fun BackendStandIn.preparePlayback(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val asked = Json.parseToJsonElement(params["elements"].orEmpty().ifBlank { "[]" }).jsonArray.firstOrNull()?.jsonObject
    val movie = data["movies"]?.jsonArray?.map { it.jsonObject }?.let { findPlayable(it, asked?.text("id"), null) }
        ?: return ok(status(ELEMENT_NOT_FOUND))
    val id = movie.text("id")!!
    val license = when {
        movie.text("freeContent") == "true" -> issueLicense(session.userId, id)
        id in billing.licenses(session.userId) -> issueLicense(session.userId, id, "bought")
        generateSequence(movie) { it["parent"]?.jsonObject?.get("element")?.jsonObject }.any { inActiveSubscription(session.userId, it.text("id")) } ->
            issueLicense(session.userId, id, "subscription")
        else -> return ok(status(ELEMENT_NOT_IN_SUBSCRIPTION))
    }
    val asset = buildJsonObject {
        put("url", "${mediaBaseUrl()}/${movie.text("id")}.wav")
        put("media", buildJsonObject { put("mimeType", "video/mp4"); put("quality", "Q_HD") })
        if (movie.text("type") == "CHANNEL") put("liveContentType", "LIVE_ON_AIR") // a channel's asset is its live broadcast
        put("licenseId", license)
        put("audioTracks", assetAudioTracks)
    }
    val owned = ownedBy(movie, session.userId)
    val element = JsonObject(owned + ("assets" to buildJsonObject { put("items", JsonArray(listOf(asset))) }))
    return ok(buildJsonObject { put("status", BackendStandIn.OK); put("element", element) })
}

/**
 * The element [id] among [elements] or, inside them, among their children (a serial's seasons, a
 * season's episodes), with the elements that hold it as its "parent" chain, each holding its own
 * children, in the screen API's shape (the player finds the episodes around it there). It is found
 * by its id alone: the app's link to an episode asks for it with its serial's type.
 */
private fun findPlayable(elements: List<JsonObject>, id: String?, parent: JsonObject?): JsonObject? {
    for (element in elements) {
        val withParent = parent?.let { JsonObject(element + ("parent" to buildJsonObject { put("element", it) })) } ?: element
        if (element.text("id") == id) return withParent
        val children = element["children"]?.jsonObject?.get("items")?.jsonArray?.map { it.jsonObject.getValue("element").jsonObject }.orEmpty()
        findPlayable(children, id, withParent)?.let { return it }
    }
    return null
}

/**
 * playbackstatus: POST takes a status event of the player (elementId, elementType, licenseId,
 * playbackEvent, playPosition in seconds, watchedTime) and keeps the position as the user's watched
 * position of the element; GET answers the playback state of licenseId. A licence that the stand-in
 * didn't issue to this user for that element is refused (INCORRECT_PARAMS).
 */
internal fun BackendStandIn.playbackStatus(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val playback = playbackOf(session.userId)
    val element = playback.licenses[params["licenseId"].orEmpty()] ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    if (method == "POST") {
        val position = params["playPosition"]?.toLongOrNull()
        if (params["elementId"] != element || position == null || position < 0) return ok(status(BackendStandIn.INCORRECT_PARAMS))
        val watched = playback.watched.getOrPut(element) { Watched(0L, 0L) }
        watched.positionMs = position * 1000
        if (params["playbackEvent"] == "PLAY") watched.startedAt = System.currentTimeMillis()
    }
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("callId", java.util.UUID.randomUUID().toString())
        put("playbackState", buildJsonObject { put("errorCode", 0); put("type", "OK") })
    })
}
