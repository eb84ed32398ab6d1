// Stand-in for the app's own backend, which can't be had here: a small local HTTP server on the
// JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port, run in the same JVM as the app
// under Robolectric. It answers the config URL, the non-auth screen API (login, SMS code, register
// by phone), the APM device-id login, the authenticator API and the screen API calls that carry a
// session, from its data file (stubs/backend/data.json) and its own state. A login gives a session
// token that later calls must carry (the `sid` query parameter that ScrapiSignatureInterceptor
// adds); a call without a known one is refused with the invalid-session status.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStandIn(dataFile: File = defaultDataFile()) {

    /** One served request: method, path (without the query) and query parameters. */
    data class Call(val method: String, val path: String, val query: Map<String, String>, val status: Int)

    /** A session given by a login. */
    data class Session(val sessionToken: String, val accessKey: String, val persistentToken: String, val userId: String)

    internal val data: JsonObject = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** http://127.0.0.1:<port>, without a trailing slash. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** The URL that the app's config URL setting points at. */
    val configUrl: String get() = baseUrl + data.strings("configPaths").first()

    /** While true, automatic login (APM device id, temporary and persistent tokens) is refused. */
    @Volatile
    var refuseAutoLogin: Boolean = false

    /** Notifications that a login answer carries in its serviceInfo (the app shows the first as a landing); none unless a test sets them. */
    @Volatile
    var loginNotifications: JsonArray? = null

    /** Every request served, in order. */
    val calls: MutableList<Call> = Collections.synchronizedList(mutableListOf())

    private val sessions = ConcurrentHashMap<String, Session>()          // by session token
    private val persistent = ConcurrentHashMap<String, Session>()        // by persistent token
    private val apmCodes = ConcurrentHashMap<String, String>()           // temporary code -> device id
    private val smsCodes = ConcurrentHashMap<String, String>()           // phone -> code sent
    private val checkTokens = ConcurrentHashMap<String, String>()        // account check token -> phone
    private val confirmed = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private val registered = ConcurrentHashMap<String, JsonObject>()     // phone -> user info of new users

    /** What the route files keep for this stand-in (bookmarks, billing, pins, ...), each under its own key. */
    internal val routeState = ConcurrentHashMap<String, Any>()

    /** The state that a route file keeps under [key], made by [create] on first use. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> state(key: String, create: () -> T): T = routeState.computeIfAbsent(key) { create() } as T

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> serve(exchange) }
        server.createContext("/static/qr.png") { exchange -> serveQrPicture(exchange) }
    }

    fun start(): BackendStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** The SMS code last sent to [phone], as the user would read it on the phone. */
    fun smsCodeFor(phone: String): String? = smsCodes[digits(phone)]

    /** The sessions given so far. */
    fun sessions(): Collection<Session> = sessions.values

    /** Ends [session] and its persistent token (a logout): later calls that carry them are refused. */
    internal fun endSession(session: Session) {
        sessions.remove(session.sessionToken)
        persistent.remove(session.persistentToken)
    }

    /**
     * [session] goes over to the account [userId] (a merge of its profile into that account): its
     * session and persistent tokens stay, and the calls that carry them are that user's from now on.
     */
    internal fun moveSession(session: Session, userId: String): Session =
        session.copy(userId = userId).also {
            sessions.replace(it.sessionToken, it)
            persistent.replace(it.persistentToken, it)
        }

    /** The SMS code sent to [phone] is used up (a confirmation took it). */
    internal fun useSmsCode(phone: String) {
        smsCodes.remove(digits(phone))
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = parseForm(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(body) else emptyMap()
        val answer = try {
            route(method, path, query + form, body)
        } catch (e: Exception) {
            Answer(500, JsonPrimitive(e.toString()))
        }
        answer.location?.let { exchange.responseHeaders.add("Location", it) }
        val bytes = answer.json?.let { substitute(it).toString().toByteArray() } ?: ByteArray(0)
        send(exchange, answer.code, "application/json; charset=utf-8", bytes, query + form)
    }

    /** Lists the call and answers it with [bytes] (none: an empty body) of [contentType]. */
    internal fun send(exchange: HttpExchange, code: Int, contentType: String, bytes: ByteArray, params: Map<String, String> = emptyMap()) {
        calls.add(Call(exchange.requestMethod, exchange.requestURI.rawPath, params, code))
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    internal class Answer(val code: Int, val json: JsonElement?, val location: String? = null)

    internal fun ok(json: JsonElement) = Answer(200, json)

    private fun route(method: String, path: String, params: Map<String, String>, body: String): Answer {
        val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
        val root = segments.firstOrNull() ?: ""
        return when {
            method == "GET" && data.strings("configPaths").any { path == it || path.startsWith("$it/") } -> ok(data.getValue("config"))
            root == "apm" -> apmLogin(params)
            root == "auth" -> authenticator(segments.drop(1), body)
            root == "screenapi" || root == "playbackstatus" -> screenApi(method, segments.drop(1), params, body)
            else -> Answer(404, null)
        }
    }

    // APM: device-id login answers with a redirect whose Location carries a code or an error.
    private fun apmLogin(params: Map<String, String>): Answer {
        val redirect = params["redirect_uri"] ?: "http://apm-redirect.example"
        val deviceId = params["device_id"]
        if (deviceId.isNullOrEmpty() || params["device_secure_id"].isNullOrEmpty()) {
            return Answer(302, null, "$redirect?error=invalid-request")
        }
        if (refuseAutoLogin) return Answer(302, null, "$redirect?error=access-denied")
        val code = token()
        apmCodes[code] = deviceId
        return Answer(302, null, "$redirect?code=$code")
    }

    // Screen API: /screenapi/v<n>/<method>/<client_type>/<version>
    private fun screenApi(method: String, rest: List<String>, params: Map<String, String>, body: String): Answer {
        val name = rest.getOrNull(1) ?: return Answer(404, null)
        return when (name) {
            "login" -> screenLogin(params)
            "sendsmscode" -> sendSmsCode(params)
            "registerbyphone" -> registerByPhone(params)
            else -> {
                val session = params["sid"]?.let { sessions[it] } ?: return ok(status(INVALID_SESSION))
                screenRoutes[name]?.let { return it(this, method, session, params, body) }
                val answer = data["screenapi"]?.jsonObject?.get(name) ?: return Answer(404, null)
                if (name == "profile" || name == "startapp") ok(withUser(answer.jsonObject, session)) else ok(answer)
            }
        }
    }

    private fun screenLogin(params: Map<String, String>): Answer {
        val token = params["token"].orEmpty()
        val deviceId = params["deviceId"].orEmpty()
        val session = when (params["tokenType"]) {
            "TEMP" -> apmCodes.remove(token)?.takeIf { !refuseAutoLogin }?.let { newSession(userIdForDevice(it)) }
            "PERSISTENT" -> persistent[token]?.takeIf { !refuseAutoLogin }?.let { newSession(it.userId) }
            else -> null
        } ?: return ok(status(INVALID_PIN_OR_TOKEN))
        if (deviceId.isEmpty()) return ok(status(INCORRECT_PARAMS))
        return ok(loginAnswer(session))
    }

    private fun sendSmsCode(params: Map<String, String>): Answer {
        val phone = digits(params["phone"].orEmpty())
        if (phone.length < 10) return ok(status(INCORRECT_PARAMS))
        smsCodes[phone] = data.string("smsCode")
        println("backend stand-in: SMS code for $phone is ${smsCodes[phone]}")
        return ok(status(OK))
    }

    private fun registerByPhone(params: Map<String, String>): Answer {
        val phone = digits(params["phone"].orEmpty())
        val sent = smsCodes[phone] ?: return ok(status(INVALID_PHONE_CONFIRMATION_CODE))
        if (params["pin"] != sent) return ok(status(INVALID_PHONE_CONFIRMATION_CODE))
        smsCodes.remove(phone)
        return ok(loginAnswer(newSession(userIdForPhone(phone))))
    }

    // Authenticator API: /auth/v2/<client_type_path>/<step...>
    private fun authenticator(rest: List<String>, body: String): Answer {
        val step = rest.drop(2).joinToString("/")
        val request = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        fun field(name: String) = request[name]?.let { if (it is JsonPrimitive) it.content else null }.orEmpty()
        return when (step) {
            "auth-task" -> ok(buildJsonObject {
                put("algorithm", "SHA-256")
                put("authTaskId", token())
                put("startValue", token())
                put("iterationCount", 1)
                put("status", "AUTH_TASK_IS_GENERATED")
                put("utcTimestamp", System.currentTimeMillis().toString())
            })
            "phone/check" -> {
                val phone = digits(field("phone"))
                if (phone.length < 10) return ok(authStatus("USER_NOT_FOUND"))
                val checkToken = token()
                checkTokens[checkToken] = phone
                ok(buildJsonObject {
                    put("accountCheckToken", checkToken)
                    put("status", if (userByPhone(phone) != null) "ACCOUNT_EXISTS" else "ACCOUNT_DOES_NOT_EXIST")
                })
            }
            "phone/send-confirmation" -> {
                val phone = checkTokens[field("accountCheckToken")] ?: return ok(authStatus("INVALID_ACCOUNT_CHECK_TOKEN"))
                smsCodes[phone] = data.string("smsCode")
                println("backend stand-in: SMS code for $phone is ${smsCodes[phone]}")
                ok(buildJsonObject {
                    put("confirmationResendMillis", 60000)
                    put("status", "PHONE_CONFIRMATION_IS_SENT")
                })
            }
            "phone/check-confirmation" -> {
                val checkToken = field("accountCheckToken")
                val phone = checkTokens[checkToken] ?: return ok(authStatus("INVALID_ACCOUNT_CHECK_TOKEN"))
                if (smsCodes[phone] != field("code")) return ok(authStatus("INVALID_PHONE_CONFIRMATION_CODE"))
                confirmed.add(checkToken)
                ok(authStatus("PHONE_SUCCESSFULLY_CONFIRMED"))
            }
            "phone/login", "phone/registration" -> {
                val checkToken = field("accountCheckToken")
                val phone = checkTokens[checkToken] ?: return ok(authStatus("INVALID_ACCOUNT_CHECK_TOKEN"))
                val user = userByPhone(phone)
                val passwordOk = user?.get("password")?.jsonPrimitive?.content == field("password")
                if (step == "phone/login" && !passwordOk && checkToken !in confirmed) return ok(authStatus("INCORRECT_PASSWORD"))
                if (step == "phone/registration" && checkToken !in confirmed && smsCodes[phone] != field("code")) {
                    return ok(authStatus("INVALID_PHONE_CONFIRMATION_CODE"))
                }
                checkTokens.remove(checkToken)
                val session = newSession(userIdForPhone(phone))
                ok(authLoginAnswer(session, if (step == "phone/login") "SUCCESSFUL_LOGIN" else "SUCCESSFUL_REGISTRATION"))
            }
            "token/login" -> {
                val old = persistent[field("persistentToken")]?.takeIf { !refuseAutoLogin } ?: return ok(authStatus("INVALID_PERSISTENT_TOKEN"))
                ok(authLoginAnswer(newSession(old.userId), "SUCCESSFUL_LOGIN"))
            }
            else -> Answer(404, null)
        }
    }

    private fun authLoginAnswer(session: Session, status: String) = buildJsonObject {
        put("session", buildJsonObject {
            put("accessKey", session.accessKey)
            put("persistentToken", session.persistentToken)
            put("sessionId", session.sessionToken)
        })
        put("status", status)
        put("user", buildJsonObject { put("uid", session.userId) })
    }

    private fun authStatus(status: String) = buildJsonObject { put("status", status) }

    private fun newSession(userId: String): Session =
        Session(token(), token(), token(), userId).also {
            sessions[it.sessionToken] = it
            persistent[it.persistentToken] = it
        }

    private fun loginAnswer(session: Session) = buildJsonObject {
        put("status", OK)
        put("authInfo", buildJsonObject {
            put("sessionToken", session.sessionToken)
            put("accessKey", session.accessKey)
            put("persistentToken", session.persistentToken)
        })
        put("userInfo", userInfo(session.userId))
        put("serviceInfo", buildJsonObject {
            put("serverTime", System.currentTimeMillis())
            loginNotifications?.let { put("notifications", buildJsonObject { put("items", it) }) }
        })
    }

    internal fun withUser(answer: JsonObject, session: Session) =
        JsonObject(answer + ("userInfo" to userInfo(session.userId)) + ("status" to JsonPrimitive(OK)))

    private fun userInfo(userId: String): JsonElement = withConnectedDevices(userId, withBillingAccount(withActiveSubscriptions(userId, storedUserInfo(userId)), userId))

    private fun storedUserInfo(userId: String): JsonElement =
        data.getValue("users").jsonArray.map { it.jsonObject }.firstOrNull { it.string("id") == userId }?.get("userInfo")
            ?: registered.values.firstOrNull { it.string("id") == userId }
            ?: JsonObject(data.getValue("deviceUser").jsonObject + ("id" to JsonPrimitive(userId)))

    private fun userByPhone(phone: String): JsonObject? =
        data.getValue("users").jsonArray.map { it.jsonObject }.firstOrNull { digits(it.string("phone")) == phone }

    private fun userIdForPhone(phone: String): String =
        userByPhone(phone)?.string("id") ?: registered.getOrPut(phone) {
            buildJsonObject {
                put("id", "user-$phone")
                put("phone", phone)
                put("phoneConfirmed", true)
                put("logoutAvailable", true)
                put("sportEplActivated", false)
            }
        }.string("id")

    private fun userIdForDevice(deviceId: String) = "device-$deviceId"

    internal fun status(code: Int) = buildJsonObject { put("status", code) }

    private fun substitute(element: JsonElement): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { substitute(it.value) })
        is JsonArray -> JsonArray(element.map { substitute(it) })
        is JsonPrimitive -> if (element.isString && element.content.contains("{base}")) JsonPrimitive(element.content.replace("{base}", baseUrl)) else element
    }

    private fun JsonObject.string(name: String): String =
        get(name)?.takeIf { it !is JsonNull }?.jsonPrimitive?.content.orEmpty()

    private fun JsonObject.strings(name: String): List<String> =
        get(name)?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

    companion object {
        // Screen API statuses (the codes of app.error.code.ApiErrorCode).
        const val OK = 0
        const val INCORRECT_PARAMS = 101
        const val INVALID_SESSION = 102
        const val INVALID_PIN_OR_TOKEN = 107
        const val INVALID_PHONE_CONFIRMATION_CODE = 109

        /** stubs/backend/data.json, found from the working directory or one of its parents. */
        @JvmStatic
        fun defaultDataFile(): File {
            System.getProperty("backend.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/data.json")
                if (candidate.isFile) return candidate
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/backend/data.json not found")
        }

        private fun token() = UUID.randomUUID().toString().replace("-", "")

        private fun digits(phone: String) = phone.filter { it.isDigit() }

        private fun parseForm(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
                else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
    }
}
