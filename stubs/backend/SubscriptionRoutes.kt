// Part of the backend stand-in (see BackendStandIn.kt): the subscriptions (multisubscriptions), from
// data.json's "subscriptions". GET answers the user's active subscriptions and those that can still
// be bought (upgradeSubscriptions); POST takes the auto-renewal change of the user's active ones
// (form field multiSubscriptionsRenew: a JSON list of {id, autoRenewEnabled}) and keeps it, so the
// next GET, the profile and the login answer it. Billing is not rebuilt: no subscription is paid
// unless a test's own call pays it ([paySubscription]) or a promocode gives it; a paid one is active
// for the user who has it, with the offer that gave it. What a subscription gives is the catalogue
// collection with its id: each element that it holds carries the subscription and its products,
// and is the user's by subscription while it is active for the user (withSubscriptions).
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A user's subscription on the stand-in: paid from [paidAt] for 30 days, with the [offer] that gave it (if any), and its auto-renewal. */
internal class SubscriptionState(val paidAt: Long, val offer: JsonObject?) {
    /** A purchase renews by default. */
    @Volatile
    var autoRenew: Boolean = true
}

/** The subscriptions that [userId] has paid, by id. */
internal fun BackendStandIn.paidSubscriptions(userId: String): MutableMap<String, SubscriptionState> =
    state("paidSubscriptions") { ConcurrentHashMap<String, MutableMap<String, SubscriptionState>>() }.getOrPut(userId) { ConcurrentHashMap() }

/** The subscriptions that can be had, as data.json lists them. */
internal val BackendStandIn.subscriptionItems: List<JsonObject>
    get() = data["subscriptions"]?.jsonObject?.get("items")?.jsonArray?.map { it.jsonObject }.orEmpty()

/** The subscription [id] (of [type], when given) as data.json lists it, for the elements and payment routes. */
internal fun BackendStandIn.subscriptionItem(id: String?, type: String? = null): JsonObject? =
    subscriptionItems.firstOrNull { it.id == id && (type == null || it.text("type").equals(type, ignoreCase = true)) }

/**
 * The billing stand-in's switch, for a test's own call (or a promocode's [offer]): subscription [id]
 * is paid (from now, for 30 days) and active for [userId]. False when data.json has no such subscription.
 */
fun BackendStandIn.paySubscription(userId: String, id: String, offer: JsonObject? = null): Boolean {
    if (subscriptionItems.none { it.id == id }) return false
    paidSubscriptions(userId).putIfAbsent(id, SubscriptionState(System.currentTimeMillis(), offer))
    return true
}

/** Whether [userId] renews the paid subscription [id] (null: not paid). */
fun BackendStandIn.autoRenewOf(userId: String, id: String): Boolean? = paidSubscriptions(userId)[id]?.autoRenew

private val JsonObject.id: String get() = getValue("id").jsonPrimitive.content

private const val MONTH_MS = 30L * 24 * 60 * 60 * 1000

/**
 * The subscription as active for its user: its dates, the user's auto-renewal and the offer that
 * gave it (a promocode's), on the subscription and on its products, as a product answers its offer.
 */
private fun active(item: JsonObject, state: SubscriptionState): JsonObject {
    val offered = state.offer?.let { offer ->
        val products = item.getValue("svodProducts").jsonObject.getValue("items").jsonArray.map { JsonObject(it.jsonObject + ("offer" to offer)) }
        mapOf("offer" to offer, "svodProducts" to buildJsonObject { put("items", JsonArray(products)) })
    }.orEmpty()
    return JsonObject(item + offered + mapOf(
        "autoRenewEnabled" to JsonPrimitive(state.autoRenew),
        "subscriptionStartDate" to JsonPrimitive(state.paidAt),
        "subscriptionEndDate" to JsonPrimitive(state.paidAt + MONTH_MS),
        "subscriptionBillingStartDate" to JsonPrimitive(state.paidAt),
    ))
}

private fun relations(elements: List<JsonObject>): JsonObject = buildJsonObject {
    put("totalSize", elements.size)
    put("items", JsonArray(elements.map { buildJsonObject { put("element", it) } }))
}

/** The subscriptions whose catalogue collection (the one with the subscription's id) holds [elementId]. */
private fun BackendStandIn.subscriptionsHolding(elementId: String?): List<JsonObject> {
    val collections = data["catalogue"]?.jsonObject?.get("collections")?.jsonArray?.map { it.jsonObject }.orEmpty()
    return subscriptionItems.filter { item ->
        collections.any { it.text("id") == item.id && it["items"]?.jsonArray.orEmpty().any { id -> id.jsonPrimitive.content == elementId } }
    }
}

/** Whether [elementId] lies in a subscription that is active for [userId]. */
internal fun BackendStandIn.inActiveSubscription(userId: String, elementId: String?): Boolean =
    subscriptionsHolding(elementId).any { paidSubscriptions(userId)[it.id] != null }

/**
 * [element] with the subscriptions whose collection holds it (an active one as [userId] has it) and
 * their products; an element that a subscription active for the user holds is the user's by that
 * subscription (consumption mode SUBSCRIPTION), unless the user bought it.
 */
internal fun BackendStandIn.withSubscriptions(element: JsonObject, userId: String): JsonObject {
    val holding = subscriptionsHolding(element.text("id")).takeIf { it.isNotEmpty() } ?: return element
    val subscriptions = holding.map { item -> paidSubscriptions(userId)[item.id]?.let { active(item, it) } ?: item }
    val products = element["products"]?.jsonObject?.get("items")?.jsonArray.orEmpty() +
        subscriptions.flatMap { it.getValue("svodProducts").jsonObject.getValue("items").jsonArray }
    val own = if (element.text("consumptionMode") == null && inActiveSubscription(userId, element.text("id"))) {
        mapOf("consumptionMode" to JsonPrimitive("SUBSCRIPTION"))
    } else emptyMap()
    return JsonObject(element + own + mapOf(
        "subscriptions" to relations(subscriptions),
        "products" to buildJsonObject { put("items", JsonArray(products)) },
    ))
}

/** The user's active subscriptions, as the user info lists them. */
private fun BackendStandIn.activeSubscriptions(userId: String): List<JsonObject> =
    subscriptionItems.mapNotNull { item -> paidSubscriptions(userId)[item.id]?.let { active(item, it) } }

/** [info] (a user info) with the user's active subscriptions (multiSubscriptions). */
internal fun BackendStandIn.withActiveSubscriptions(userId: String, info: JsonElement): JsonElement {
    val active = activeSubscriptions(userId)
    if (active.isEmpty() || info !is JsonObject) return info
    return JsonObject(info + ("multiSubscriptions" to relations(active)))
}

/**
 * multisubscriptions: GET answers activeSubscriptions and upgradeSubscriptions (what is not paid);
 * POST (form field multiSubscriptionsRenew) sets the auto-renewal of the user's active ones. A list
 * that can't be read, or that names a subscription that is not active or not renewable, is refused
 * as a whole (incorrect parameters).
 */
internal fun BackendStandIn.multiSubscriptions(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    if (method == "POST") {
        val changes = params["multiSubscriptionsRenew"]
            ?.let { runCatching { Json.parseToJsonElement(it).jsonArray.map { c -> c.jsonObject } }.getOrNull() }
            ?.map { c ->
                val id = c["id"]?.jsonPrimitive?.content
                val renew = c["autoRenewEnabled"]?.jsonPrimitive?.booleanOrNull
                val item = subscriptionItems.firstOrNull { it.id == id }
                if (id == null || renew == null || item == null || paidSubscriptions(session.userId)[id] == null ||
                    item["renewable"]?.jsonPrimitive?.booleanOrNull != true
                ) return ok(status(BackendStandIn.INCORRECT_PARAMS))
                id to renew
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
        changes.forEach { (id, renew) -> paidSubscriptions(session.userId).getValue(id).autoRenew = renew }
        val answer = withUser(JsonObject(emptyMap()), session)
        return ok(JsonObject(answer + ("elements" to buildJsonObject { put("items", JsonArray(activeSubscriptions(session.userId))) })))
    }
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("activeSubscriptions", buildJsonObject {
            put("id", "activeSubscriptions")
            put("type", "COLLECTION")
            put("collectionItems", relations(activeSubscriptions(session.userId)))
        })
        put("upgradeSubscriptions", buildJsonObject {
            put("id", "upgradeSubscriptions")
            put("type", "COLLECTION")
            put("collectionItems", relations(subscriptionItems.filter { paidSubscriptions(session.userId)[it.id] == null }))
        })
    })
}
