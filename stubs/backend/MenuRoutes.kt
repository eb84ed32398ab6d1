// Part of the backend stand-in (see BackendStandIn.kt): the notifications that a login answer
// carries (shown by the app as a landing after the login). "notifications" (POST) consumes them:
// the ids named in notificationIds are dropped, so a later login no longer carries them.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun BackendStandIn.consumeNotifications(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val ids = params["notificationIds"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
    if (method != "POST" || ids.isEmpty()) return ok(status(BackendStandIn.INCORRECT_PARAMS))
    loginNotifications = loginNotifications?.let { list ->
        JsonArray(list.filter { it.jsonObject["id"]?.jsonPrimitive?.content !in ids })
    }
    return ok(status(BackendStandIn.OK))
}
