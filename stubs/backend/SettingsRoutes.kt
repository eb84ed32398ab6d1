// Part of the backend stand-in (see BackendStandIn.kt): the settings' account calls. logout ends
// the session and its persistent token, and the device's automatic login is refused from then on;
// profile answers the user's profile, and its POST (a phone
// added in settings) takes the phone with the SMS code that sendsmscode sent to it: a wrong code is
// refused (109), a phone that another user has is refused (118), else the phone is the user's,
// confirmed, and the account may log out on the device from then on. pin gives the code that the
// connect-devices screen shows.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The pin codes that this stand-in gave, by session token. */
internal val BackendStandIn.connectPins: MutableMap<String, String>
    get() = state("connectPins") { ConcurrentHashMap() }

/** Screen API status of a phone that another user has (ApiErrorCode.PHONE_EXISTS). */
internal const val PHONE_EXISTS = 118

/** The phones that users of this stand-in added, by user id. */
internal val BackendStandIn.addedPhones: MutableMap<String, String>
    get() = state("addedPhones") { ConcurrentHashMap() }

/**
 * logout (POST): the session and its persistent token end, and the device (the one that the
 * stand-in serves) is no longer logged in automatically by its id: the next login is by phone.
 */
internal fun BackendStandIn.logout(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    endSession(session)
    refuseAutoLogin = true
    return ok(status(BackendStandIn.OK))
}

/** profile: GET answers the profile with the user's info; POST (form fields profile, phoneConfirmCode) adds the phone. */
internal fun BackendStandIn.profile(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    if (method == "POST") {
        val profile = params["profile"]?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
        val phone = profile["phone"]?.jsonPrimitive?.content.orEmpty().filter { it.isDigit() }
        if (phone.length < 10) return ok(status(BackendStandIn.INCORRECT_PARAMS))
        val code = params["phoneConfirmCode"].orEmpty()
        if (code.isEmpty() || smsCodeFor(phone) != code) return ok(status(BackendStandIn.INVALID_PHONE_CONFIRMATION_CODE))
        val taken = data.getValue("users").jsonArray.map { it.jsonObject }
            .any { it["phone"]?.jsonPrimitive?.content?.filter { c -> c.isDigit() } == phone && it["id"]?.jsonPrimitive?.content != session.userId } ||
            addedPhones.any { it.value == phone && it.key != session.userId }
        if (taken) return ok(status(PHONE_EXISTS))
        useSmsCode(phone)
        addedPhones[session.userId] = phone
    }
    val answer = withUser(data["screenapi"]?.jsonObject?.get("profile")?.jsonObject ?: JsonObject(emptyMap()), session)
    val phone = addedPhones[session.userId] ?: return ok(answer)
    val user = answer.getValue("userInfo").jsonObject
    return ok(JsonObject(answer + ("userInfo" to JsonObject(user + mapOf(
        "phone" to JsonPrimitive(phone),
        "phoneConfirmed" to JsonPrimitive(true),
        "logoutAvailable" to JsonPrimitive(true),
    )))))
}

/**
 * pin (GET): the code that connects another device to this account (the settings' QR code
 * screen shows it); one per session, the same on every ask, distinct between sessions.
 */
internal fun BackendStandIn.pin(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    val pin = synchronized(connectPins) {
        connectPins.getOrPut(session.sessionToken) {
            generateSequence { (100000..999999).random().toString() }.first { it !in connectPins.values }
        }
    }
    return ok(answer("pinInfo" to JsonObject(mapOf("pin" to JsonPrimitive(pin)))))
}
