// Part of the backend stand-in (see BackendStandIn.kt): connecting a device to an account. The
// device to connect shows the pin code that `pin` gave its session (SettingsRoutes.kt); another
// device, logged in to its own account, sends that pin to mergeprofiles (form fields token, and
// tokenType PIN): the pin holder's session goes over to the sender's account (its profile merged
// into it, with the devices that were connected to it), the pin is used up, and the account's user
// info lists the device among its connected devices from then on. A pin that no live session holds
// (never given, already used, or its session ended) is refused (107); the pin of a session of the
// sender's own account, or a token of another type, is refused as incorrect (101).
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The devices connected to accounts of this stand-in by a pin, by user id (DeviceResponse shapes). */
internal val BackendStandIn.connectedDevices: MutableMap<String, List<JsonObject>>
    get() = state("connectedDevices") { ConcurrentHashMap() }

/**
 * mergeprofiles (POST, form fields token and tokenType): [session]'s account takes the profile of
 * the session that was given the pin [token] (tokenType PIN).
 */
internal fun BackendStandIn.mergeProfiles(
    method: String,
    session: BackendStandIn.Session,
    params: Map<String, String>,
    body: String,
): BackendStandIn.Answer {
    if (method != "POST" || params["tokenType"] != "PIN") return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val pin = params["token"].orEmpty()
    val holder = synchronized(connectPins) {
        val holderToken = connectPins.entries.firstOrNull { it.value == pin }?.key
            ?: return ok(status(BackendStandIn.INVALID_PIN_OR_TOKEN))
        val holder = sessions().firstOrNull { it.sessionToken == holderToken }
        if (holder == null) {
            connectPins.remove(holderToken)
            return ok(status(BackendStandIn.INVALID_PIN_OR_TOKEN))
        }
        if (holder.userId == session.userId) return ok(status(BackendStandIn.INCORRECT_PARAMS))
        connectPins.remove(holderToken)
        holder
    }
    val device = JsonObject(mapOf("id" to JsonPrimitive(holder.userId)))
    val broughtAlong = connectedDevices.remove(holder.userId).orEmpty()
    connectedDevices.merge(session.userId, broughtAlong + device) { old, new -> old + new }
    moveSession(holder, session.userId)
    return ok(status(BackendStandIn.OK))
}

/** [info] (a user info) with the devices connected to the account [userId], if any. */
internal fun BackendStandIn.withConnectedDevices(userId: String, info: JsonElement): JsonElement {
    val devices = connectedDevices[userId]?.takeIf { it.isNotEmpty() } ?: return info
    val user = info as? JsonObject ?: return info
    return JsonObject(user + ("devices" to JsonObject(mapOf("items" to JsonArray(devices)))))
}
