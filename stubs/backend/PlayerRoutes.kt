// Part of the backend stand-in (see BackendStandIn.kt): playback. prepareplayback answers the movie
// asked for with one asset whose URL is a small media file that the stand-in serves itself (a
// second loopback server, started on the first call: ten minutes of silence as a WAV), when the
// movie is free; any other movie is refused (ELEMENT_NOT_IN_SUBSCRIPTION), as billing is not rebuilt.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** Status of playback the user has no right to (ApiErrorCode's ELEMENT_NOT_IN_SUBSCRIPTION). */
private const val NOT_IN_SUBSCRIPTION = 203

/** Status of a call about an element the server doesn't have (ApiErrorCode's ELEMENT_NOT_FOUND). */
private const val NOT_FOUND = 205

private val mediaServers: MutableMap<BackendStandIn, HttpServer> = Collections.synchronizedMap(WeakHashMap())

/** Ten minutes of 8 kHz mono 8-bit silence as a WAV file. */
private val silence: ByteArray by lazy { ByteArrayOutputStream().apply {
    val rate = 8000 * 600
    fun int(v: Int, n: Int) = repeat(n) { write((v shr (8 * it)) and 0xff) }
    write("RIFF".toByteArray()); int(36 + rate, 4); write("WAVEfmt ".toByteArray())
    int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(8000, 4); int(1, 2); int(8, 2)
    write("data".toByteArray()); int(rate, 4); write(ByteArray(rate) { 0x80.toByte() })
}.toByteArray() }

/** The base URL of the media server of this stand-in, started on first use. */
fun BackendStandIn.mediaBaseUrl(): String {
    val server = synchronized(mediaServers) {
        mediaServers.getOrPut(this) {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/media/") { exchange ->
                    val known = exchange.requestURI.path.endsWith(".wav")
                    calls.add(BackendStandIn.Call(exchange.requestMethod, exchange.requestURI.path, emptyMap(), if (known) 200 else 404))
                    exchange.responseHeaders.add("Content-Type", "audio/wav")
                    exchange.sendResponseHeaders(if (known) 200 else 404, if (known) silence.size.toLong() else -1)
                    if (known) exchange.responseBody.use { it.write(silence) } else exchange.close()
                }
                start()
            }
        }
    }
    return "http://127.0.0.1:${server.address.port}/media"
}

/** Stops the media server of this stand-in, if it was started. */
fun BackendStandIn.stopMedia() {
    mediaServers.remove(this)?.stop(0)
}

/** GET prepareplayback: the element of "elements" (a JSON list of {id, type}) with its playable asset. */
internal fun BackendStandIn.preparePlayback(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val asked = Json.parseToJsonElement(params["elements"].orEmpty().ifBlank { "[]" }).jsonArray.firstOrNull()?.jsonObject
    val movie = data["movies"]?.jsonArray?.map { it.jsonObject }?.firstOrNull {
        it.text("id") == asked?.text("id") && it.text("type").equals(asked?.text("type"), ignoreCase = true)
    } ?: return ok(status(NOT_FOUND))
    if (movie.text("freeContent") != "true") return ok(status(NOT_IN_SUBSCRIPTION))
    val asset = buildJsonObject {
        put("url", "${mediaBaseUrl()}/${movie.text("id")}.wav")
        put("media", buildJsonObject { put("mimeType", "video/mp4"); put("quality", "HD") })
        put("licenseId", "free-${movie.text("id")}")
        put("audioTracks", buildJsonObject {
            put("items", JsonArray(listOf(buildJsonObject {
                put("contentLanguage", "rus"); put("langKey", "rus"); put("name", "Русский")
                put("channels", "2.0"); put("mimeType", "audio/mp4a-latm")
            })))
        })
    }
    val element = JsonObject(movie + ("assets" to buildJsonObject { put("items", JsonArray(listOf(asset))) }))
    return ok(buildJsonObject { put("status", BackendStandIn.OK); put("element", element) })
}
