// Part of the backend stand-in (see BackendStandIn.kt): the screen API methods that answer from
// state rather than straight from data.json, by method name. Each job's routes stand in their own
// file beside this one.
package backend

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Answers one screen API call of a known session: HTTP method, session, parameters, body. */
internal typealias ScreenRoute = BackendStandIn.(String, BackendStandIn.Session, Map<String, String>, String) -> BackendStandIn.Answer

internal val screenRoutes: Map<String, ScreenRoute> = mapOf(
    "multisubscriptions" to BackendStandIn::multiSubscriptions,
    "logout" to BackendStandIn::logout,
    "profile" to BackendStandIn::profile,
    "pin" to BackendStandIn::pin,
    "mergeprofiles" to BackendStandIn::mergeProfiles,
    "prepareplayback" to BackendStandIn::preparePlayback,
    "playbackstatus" to BackendStandIn::playbackStatus,
    "notifications" to BackendStandIn::consumeNotifications,
    "activatepromocode" to BackendStandIn::activatePromocode,
    "collection" to BackendStandIn::catalogueCollectionPage,
    "home" to BackendStandIn::catalogueHome,
    "categories" to BackendStandIn::catalogueCategories,
    "moviecard" to BackendStandIn::movieCard,
    "elements" to BackendStandIn::elements,
    "mymovies" to BackendStandIn::myMovies,
    "rating" to BackendStandIn::rating,
    "search" to BackendStandIn::search,
    "top" to BackendStandIn::searchTop,
    "sporthome" to BackendStandIn::sportHome,
    "sportcollection" to BackendStandIn::sportCollection,
    "onair" to BackendStandIn::sportOnAir,
    "sportelement" to BackendStandIn::sportElementCard,
    "preparesportplayback" to BackendStandIn::prepareSportPlayback,
    "dopurchase" to BackendStandIn::doPurchase,
    "paymentmethod" to BackendStandIn::paymentMethodInfo,
    "paymentstatus" to BackendStandIn::paymentStatus,
    "topup" to BackendStandIn::topUp,
)

/** Screen API status of a call about an element the server doesn't have (ApiErrorCode.ELEMENT_NOT_FOUND). */
internal const val ELEMENT_NOT_FOUND = 205

/** Screen API status of playback the user has no right to (ApiErrorCode.ELEMENT_NOT_IN_SUBSCRIPTION). */
internal const val ELEMENT_NOT_IN_SUBSCRIPTION = 203

/** The audio tracks of every asset that the stand-in hands out for playback: Russian and English, as a real asset lists its languages. */
internal val assetAudioTracks: JsonObject = buildJsonObject {
    put("items", JsonArray(listOf("rus" to "Русский", "eng" to "English").map { (language, name) ->
        buildJsonObject {
            put("contentLanguage", language); put("langKey", language); put("name", name)
            put("channels", "2.0"); put("mimeType", "audio/mp4a-latm")
        }
    }))
}

/** A field of the stand-in's data as text; null when it is missing or null. */
internal fun JsonObject.text(name: String): String? = get(name)?.takeIf { it !is JsonNull }?.jsonPrimitive?.content

/** An OK answer of the screen API with [parts]. */
internal fun answer(vararg parts: Pair<String, JsonElement>) =
    JsonObject(mapOf("status" to JsonPrimitive(BackendStandIn.OK)) + parts)

/**
 * The QR picture that the config names (tvQrCodeUrl, {base}/static/qr.png): the stand-in has no
 * code of its own to show, so a plain square PNG stands in for it.
 */
internal fun BackendStandIn.serveQrPicture(exchange: HttpExchange) {
    val image = BufferedImage(QR_SIZE, QR_SIZE, BufferedImage.TYPE_INT_RGB)
    val graphics = image.createGraphics()
    graphics.color = java.awt.Color.WHITE
    graphics.fillRect(0, 0, QR_SIZE, QR_SIZE)
    graphics.color = java.awt.Color.BLACK
    graphics.fillRect(QR_SIZE / 8, QR_SIZE / 8, QR_SIZE * 3 / 4, QR_SIZE * 3 / 4)
    graphics.dispose()
    send(exchange, 200, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}

private const val QR_SIZE = 128
