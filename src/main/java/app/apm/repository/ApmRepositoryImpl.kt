/*
 * Logs a user in against a screen API and stores the session that comes back. login() first tries
 * the stored persistent token. On an auth-error status it clears app-session globals and, if
 * allowed, falls back to a device-id login. That login signs a sorted parameter set, reads a code
 * from the redirect Location header and exchanges it as a temporary token. loginByPhone, the token
 * login and the device-id login all end in handleLoginResponse, which replaces the cached user,
 * writes ids and tokens into preferences and reports to the analytics listener.
 */
package app.apm.repository

import android.net.Uri
import android.os.Build
import app.serialization.codec.ContentPayload as AppDatabase
import app.network.tls.RequestMarker as AnalyticsReporter
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as AuthDataSource
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as GlobalDataSource
import app.common.marker.SessionScope
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as UserDataSource
import app.domain.query.toQuery
import app.mapper.toRequestPhone
import app.menu.repository.ApmRepository
import app.menu.repository.DeviceInfo
import app.menu.repository.Loginable
import app.menu.repository.LoginableResult
import app.content.card2.TokenKind
import x0.a.o.c.digest.HashAlgorithm as HashType
import x0.a.o.c.digest.DigestHasher.hashHex as hash
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.fenvinor.sdk.data.api.ApmApi
import ru.fenvinor.sdk.data.api.ApmDeviceType
import ru.fenvinor.sdk.data.api.NonAuthScreenApi
import ru.fenvinor.sdk.domain.entity.DeviceType
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.oldEntity.response.ApmResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import ru.fenvinor.sdk.domain.repository.ApmAuthException
import ru.fenvinor.sdk.domain.repository.ClientAuthException

/**
 * canLoginByDeviceId decides whether login() may fall back to the device-id path. apmSecretValue
 * is used only to build the device-id signature and is never sent as a parameter.
 */
class ApmRepositoryImpl(
    private val clientType: String,
    private val apmSecretValue: String,
    private val apmClientId: String,
    private val database: AppDatabase,
    private val deviceInfo: DeviceInfo,
    private val loginApi: NonAuthScreenApi,
    private val apmApi: ApmApi,
    private val listener: AnalyticsReporter,
    private val canLoginByDeviceId: Boolean,
    private val authDataSource: AuthDataSource,
    private val globalDataSource: GlobalDataSource,
    private val userDataSource: UserDataSource
) : ApmRepository, Loginable {

    /**
     * Emits exactly one result, and every failure propagates to the collector as an exception. The
     * network calls below run synchronously inside the flow body.
     */
    override fun login(): Flow<LoginableResult> = flow {
        val response = if (authDataSource.persistentToken.isNullOrEmpty().not()) {
            try {
                loginWithToken(authDataSource.persistentToken!!, TokenKind.PERSISTENT)
            } catch (exception: ScreenApiStatusException) {
                // Only statuses classed as auth errors lead to the fallback; any other status is
                // rethrown unchanged.
                if (!StatusResponse.isAuthErrorStatus(exception.statusCode)) {
                    throw exception
                }
                // Clears globals scoped to APP_SESSION before retrying with the device id.
                globalDataSource.clear(SessionScope.APP_SESSION)
                if (canLoginByDeviceId) loginByDeviceId() else throw ClientAuthException("login by device id is permitted by app")
            }
        } else {
            // Without a stored token, the device-id login is the only route; if it is disallowed,
            // the flow fails with ClientAuthException.
            if (canLoginByDeviceId) loginByDeviceId() else throw ClientAuthException("login by device id is permitted by app")
        }

        emit(response)
    }

    /**
     * Phone login registers the device under the phone (same normalized number the SMS went to)
     * and is handled like a token login.
     */
    override fun loginByPhone(phone: String, code: String): Flow<LoginableResult> =
        loginApi.registerByPhone(
            clientType = clientType,
            deviceExtras = JSONObject(deviceInfo.toJson()).toString(),
            deviceId = deviceInfo.getDeviceId(),
            deviceManufacturer = deviceInfo.getBrand(),
            deviceModel = deviceInfo.getModel(),
            deviceSoftware = deviceInfo.getDeviceFingerprint(),
            deviceType = Json.encodeToString(deviceInfo.getDeviceType()).let { it.substring(1, it.lastIndex) },
            phone = phone.toRequestPhone(),
            code = code
        ).map { handleLoginResponse(it) }

    /**
     * Performs a signed device-id login and returns whatever loginWithToken produces for the
     * returned code.
     */
    private fun loginByDeviceId(): LoginableResult {
        val deviceCurrentTime = System.currentTimeMillis()

        // sortedMapOf keeps the keys alphabetical, and the signature below depends on that order.
        // Json.encodeToString of the enum gives its serial name in quotes, and substring(1,
        // lastIndex) strips them.
        val params = sortedMapOf(
            DEVICE_TYPE to Json.encodeToString(when (deviceInfo.getDeviceType()) {
                DeviceType.MOBILE -> ApmDeviceType.MOBILE
                // Any device type other than MOBILE or TABLET is reported as TV.
                DeviceType.TABLET -> ApmDeviceType.TABLET
                else -> ApmDeviceType.TV
            }).let { it.substring(1, it.lastIndex) },
            DEVICE_ID to deviceInfo.getDeviceId(),
            DEVICE_MANUFACTURER to deviceInfo.getBrand(),
            DEVICE_MODEL to deviceInfo.getModel(),
            DEVICE_SOFTWARE to deviceInfo.getDeviceFingerprint(),
            MAC_ADDRESS to Build.HARDWARE,
            TIMESTAMP to deviceCurrentTime.toString(),
            CLIENT_ID to apmClientId
        )
        // The secret goes into a separate copy, so it is part of the signature but never reaches
        // the query.
        val secureParams = TreeMap<String, String>().apply { putAll(params) }
        secureParams[KEY] = apmSecretValue
        // Concatenates key and value pairs in key order, for example "client_idC1device_idD1…",
        // with "key" plus the secret placed between device_type and mac_address.
        var secureKey = ""
        secureParams.forEach { (key, value) ->
            secureKey += "$key$value"
        }

        // The SHA-1 hex digest is added after hashing, so neither device_secure_id nor
        // redirect_uri is covered by the signature.
        params[DEVICE_SECURE_ID] = hash(secureKey, HashType.SHA1)
        params[REDIRECT] = DEFAULT_APP_REDIRECT
        // execute() blocks until the response arrives; the result is read from the redirect, not
        // from a body.
        val request = apmApi.loginByDeviceId(toQuery(params)).execute()
        val requestUrl = request.raw().request.url.toString()

        // A missing Location header is reported twice: as a server error with the HTTP code, then
        // as the thrown exception.
        val locationDef = request.headers()["Location"]
            ?: run {
                listener.trackServerError(request.code().toString(), requestUrl)
                reportAndThrow(IllegalArgumentException("Location header shouldn't be empty"), requestUrl)
            }
        // A parameter absent from the redirect URI becomes an empty string in ApmResponse.
        locationDef
            .let(Uri::parse)
            .let { uri ->
                val response = ApmResponse(
                    code = (if (uri.queryParameterNames.contains("code")) uri.getQueryParameter("code") else "").toString(),
                    error = (if (uri.queryParameterNames.contains("error")) uri.getQueryParameter("error") else "").toString()
                )
                // When ApmResponse reports an error, it is tracked and thrown as ApmAuthException
                // carrying the error text.
                return if (response.hasError) {
                    listener.trackApmError(response, requestUrl)
                    reportAndThrow(ApmAuthException(response.error), requestUrl)
                } else {
                    // The redirect code is exchanged as a TEMP token, which saves the session the
                    // same way a persistent-token login does.
                    loginWithToken(response.code, TokenKind.TEMP)
                }
            }
    }

    /**
     * Sends the current device description with the token and its kind code, then hands the body
     * to handleLoginResponse.
     */
    private fun loginWithToken(
        token: String,
        tokenType: TokenKind
    ): LoginableResult {
        val request = loginApi.login(
            clientType = clientType,
            deviceExtras = JSONObject(deviceInfo.toJson()).toString(),
            deviceId = deviceInfo.getDeviceId(),
            deviceManufacturer = deviceInfo.getBrand(),
            deviceModel = deviceInfo.getModel(),
            deviceSoftware = deviceInfo.getDeviceFingerprint(),
            deviceType = Json.encodeToString(deviceInfo.getDeviceType()).let { it.substring(1, it.lastIndex) },
            token = token,
            tokenType = tokenType.code
        )
        // The tracking window spans only the blocking execute() call.
        listener.startTracking()
        val response = request.execute()
        val requestUrl = response.raw().request.url.toString()
        listener.stopTracking(requestUrl)
        // A missing body, such as on a non-2xx reply, reaches handleLoginResponse as null.
        return handleLoginResponse(response.body())
    }

    /**
     * Turns a login body into a result, and stores user and tokens only once both authInfo and
     * userInfo are present.
     */
    private fun handleLoginResponse(response: ScreenApiResponse?): LoginableResult {
        if (response == null) throw IllegalStateException("null user response")

        // A reply lacking either part is raised with its status code, which login() then checks
        // for an auth error.
        if (response.authInfo == null || response.userInfo == null) throw ScreenApiStatusException(response.status!!)

        // Only the first notification is returned; with none, the result carries null.
        val notifications = response.serviceInfo?.notifications?.items ?: emptyList()
        val authInfo = response.authInfo!!
        val userInfo = response.userInfo!!

        // save user to db
        val userQueries = database.createUserQueries()
        // deleteAll before saving leaves a single stored user.
        userQueries.deleteAll()
        userQueries.saveUserInfo(userInfo)

        // save user id to pref
        userDataSource.userId = userInfo.id
        // save auth into pref
        authDataSource.persistentToken = authInfo.persistentToken
        // accessKey is stored as the temp token, alongside the persistent and session tokens.
        authDataSource.tempToken = authInfo.accessKey
        authDataSource.sessionToken = authInfo.sessionToken

        listener.trackUserInfo(userInfo, response)

        return LoginableResult(true, notifications.firstOrNull())
    }

    /**
     * Returns Nothing, so it can serve as an elvis fallback and as an if branch that yields a
     * LoginableResult.
     */
    private fun reportAndThrow(
        exception: RuntimeException,
        requestUrl: String
    ) : Nothing {
        listener.trackError(exception, requestUrl)
        throw exception
    }

    /**
     * Query parameter names for the device-id login, plus the secret's key name and the redirect
     * target sent with every request.
     */
    companion object {
        private const val DEVICE_TYPE = "device_type"
        private const val DEVICE_ID = "device_id"
        private const val DEVICE_SOFTWARE = "device_software"
        private const val DEVICE_MANUFACTURER = "device_manufacturer"
        private const val DEVICE_MODEL = "device_model"
        private const val DEVICE_SECURE_ID = "device_secure_id"
        private const val MAC_ADDRESS = "mac_address"
        private const val TIMESTAMP = "timestamp"
        private const val CLIENT_ID = "client_id"
        private const val KEY = "key"
        private const val REDIRECT = "redirect_uri"
        private const val DEFAULT_APP_REDIRECT = "http://apm-redirect.example"
    }
}
