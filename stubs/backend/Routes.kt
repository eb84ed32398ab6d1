// Part of the backend stand-in (see BackendStandIn.kt): the screen API methods that answer from
// state rather than straight from data.json, by method name. Each job's routes stand in their own
// file beside this one.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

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

/** A field of the stand-in's data as text; null when it is missing or null. */
internal fun JsonObject.text(name: String): String? = get(name)?.takeIf { it !is JsonNull }?.jsonPrimitive?.content

/** An OK answer of the screen API with [parts]. */
internal fun answer(vararg parts: Pair<String, JsonElement>) =
    JsonObject(mapOf("status" to JsonPrimitive(BackendStandIn.OK)) + parts)
