// Part of the backend stand-in (see BackendStandIn.kt): the settings sections' billing calls. The
// cards linked to a user's account are billing state (billing is not rebuilt): a card is linked
// on the payment provider's page, so here only a test's own call links one ([linkCard]); the user
// info lists the user's linked cards as its payment methods (a bank card as CP_LINKED_CARD, a
// Sber "Spasibo" card as CP_LINKED_SPASIBO). paymentmethod's DELETE unbinds one of them (query
// creditCardId, paymentMethod): a card the user has not linked, or named with another payment
// method, is refused (incorrect parameters); the card is gone from the user info from then on.
package backend

import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** A card linked to a user's account: its payment method type (a PaymentMethodType server value) and its masked number. */
class LinkedCard(val id: String, val type: String, val brand: String, val number: String)

/** The cards linked on this stand-in, by user id. */
private val BackendStandIn.linkedCardsByUser: MutableMap<String, MutableList<LinkedCard>>
    get() = state("linkedCards") { ConcurrentHashMap() }

/** The cards linked to [userId]'s account, in the order linked. */
fun BackendStandIn.linkedCards(userId: String): List<LinkedCard> =
    linkedCardsByUser[userId]?.let { synchronized(it) { it.toList() } }.orEmpty()

/**
 * The billing stand-in's switch, for a test's own call: a card ending in [lastDigits] is linked to
 * [userId]'s account (as the payment provider's page does after a payment with "link the card"),
 * a Sber "Spasibo" card when [spasibo]. Answers the card's id.
 */
fun BackendStandIn.linkCard(userId: String, lastDigits: String, brand: String = "VISA", spasibo: Boolean = false): String {
    val card = LinkedCard(
        id = "card-" + UUID.randomUUID().toString().replace("-", "").take(12),
        type = if (spasibo) "CP_LINKED_SPASIBO" else "CP_LINKED_CARD",
        brand = brand,
        number = "**** **** **** $lastDigits",
    )
    val cards = linkedCardsByUser.getOrPut(userId) { Collections.synchronizedList(mutableListOf()) }
    cards.add(card)
    return card.id
}

/** [userInfo] with [userId]'s linked cards among its payment methods. */
internal fun BackendStandIn.withLinkedCards(userInfo: JsonElement, userId: String): JsonElement {
    val info = userInfo as? JsonObject ?: return userInfo
    val cards = linkedCards(userId)
    if (cards.isEmpty()) return info
    val stored = info["paymentMethods"]?.jsonObject?.get("items")?.jsonArray.orEmpty()
    return JsonObject(info + ("paymentMethods" to buildJsonObject {
        put("items", JsonArray(stored + cards.map { card ->
            buildJsonObject {
                put("type", card.type)
                put("creditCard", buildJsonObject {
                    put("id", card.id)
                    put("type", card.brand)
                    put("number", card.number)
                })
            }
        }))
    }))
}

/**
 * DELETE paymentmethod: unbinds the user's linked card creditCardId, which must be linked with
 * the payment method paymentMethod; answers with the user's info without it.
 */
internal fun BackendStandIn.unbindCard(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val cards = linkedCardsByUser[session.userId] ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val removed = synchronized(cards) {
        cards.firstOrNull { it.id == params["creditCardId"] && it.type == params["paymentMethod"] }?.also { cards.remove(it) }
    } ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    println("backend stand-in: card ${removed.number} of ${session.userId} unbound")
    return ok(withUser(JsonObject(emptyMap()), session))
}
