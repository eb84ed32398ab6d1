// Part of the backend stand-in (see BackendStandIn.kt): promocode activation. The codes it knows
// are data.json's "promocodes" (code -> the element it gives and the offer that gives it: a movie,
// which the user who activated it has from then on as a bought one, or a subscription, active for that
// user from then on with the offer). A known code is activated once for the whole server and then
// refused as used; an unknown one is refused as an incorrect code.
package backend

import java.util.Collections
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** Screen API status of an unknown promocode (ApiErrorCode.INCORRECT_OFFER_CODE). */
internal const val INCORRECT_OFFER_CODE = 301

/** Screen API status of a promocode already activated (ApiErrorCode.OFFER_WAS_USED). */
internal const val OFFER_WAS_USED = 305

/** The codes that this stand-in has activated, in upper case. */
internal val BackendStandIn.activatedPromocodes: MutableSet<String>
    get() = state("activatedPromocodes") { Collections.synchronizedSet(mutableSetOf<String>()) }

/** activatepromocode (POST, form fields promoCode and activateAnyway): the element and the offer that the code gives. */
internal fun BackendStandIn.activatePromocode(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    val code = params["promoCode"].orEmpty().trim().uppercase()
    val known = data["promocodes"]?.jsonObject
        ?.entries?.firstOrNull { it.key.uppercase() == code }?.value?.jsonObject
        ?: return ok(status(INCORRECT_OFFER_CODE))
    if (!activatedPromocodes.add(code)) return ok(status(OFFER_WAS_USED))
    // A subscription given is active for the user from now on, as a paid one is, with its offer;
    // a movie given is the user's, as a bought one is.
    val element = known.getValue("element").jsonObject
    if (element.text("type") == "SUBSCRIPTION") paySubscription(session.userId, element.text("id")!!, known.getValue("offer").jsonObject)
    else billing.grant(session.userId, element.text("id")!!, "DTO")
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("element", known.getValue("element"))
        put("activatedOffers", buildJsonObject {
            put("items", kotlinx.serialization.json.JsonArray(listOf(known.getValue("offer"))))
        })
    })
}
