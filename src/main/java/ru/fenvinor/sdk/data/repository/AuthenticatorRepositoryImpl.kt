/*
 * Logs in with the stored persistent token. It builds the request from device info, calls the
 * authenticator API, and stores the returned session's tokens and the user id in preferences. Each
 * response maps to a successful LoginableResult, while a missing token or missing session surfaces
 * as an exception rather than as an unsuccessful result.
 */
package ru.fenvinor.sdk.data.repository

import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.menu.repository.DeviceInfo
import app.menu.repository.LoginRepository
import app.menu.repository.Loginable
import app.menu.repository.LoginableResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.domain.exception.NoPersistentTokenException
import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.LoginResponse
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.api.AuthenticatorApi
import ru.fenvinor.sdk.domain.entity.DeviceExtrasModel
import ru.fenvinor.sdk.domain.oldEntity.request.DeviceRequest
import ru.fenvinor.sdk.domain.oldEntity.request.PersistentTokenLoginRequest
import toothpick.InjectConstructor

@InjectConstructor
class AuthenticatorRepositoryImpl(
    private val clientType: String,
    private val api: AuthenticatorApi,
    globalDataSource: Dismissible,
    private val authDataSource: Cacheable,
    private val userDataSource: Focusable,
    private val deviceInfo: DeviceInfo,
    ) : LoginRepository, Loginable {

    override fun login(): Flow<LoginableResult> {
        return with(authDataSource) {
            // A null token becomes empty, so the request can still be built; the emptiness check
            // waits for onStart.
            val persistenceToken = persistentToken.orEmpty()
            // The request, including decoding deviceInfo.toJson() with extrasJson, is built when
            // login() is called, so malformed device JSON throws from login() itself. onStart runs
            // before the API flow is collected and throws NoPersistentTokenException on an empty
            // token, so no session is saved.
            api.loginByPersistentToken(
                clientType = clientType,
                body = PersistentTokenLoginRequest(
                    persistentToken = persistenceToken,
                    device = DeviceRequest(
                        deviceId = deviceInfo.deviceId,
                        extras = extrasJson.decodeFromString(DeviceExtrasModel.serializer(), deviceInfo.toJson()),
                        manufacturer = deviceInfo.brand,
                        model = deviceInfo.model,
                        software = deviceInfo.deviceFingerprint
                    )
                )
            )
                .onStart { if (persistenceToken.isEmpty()) throw NoPersistentTokenException() }
                .map { saveSession(it) }
                .map { LoginableResult(isSuccessful = true) }
        }

    }

    /** Stores the tokens of the new session; a response without a session is a failed login. */
    private fun saveSession(response: LoginResponse) {
        // Throwing before any assignment keeps the stored tokens intact when the response has no
        // session. The message is the server's own, or a fixed text when it sends none.
        val session = response.session ?: throw IllegalStateException(response.message ?: "no session in login response")
        // The three tokens map across by name: accessKey becomes tempToken and sessionId becomes
        // sessionToken.
        authDataSource.persistentToken = session.persistentToken
        authDataSource.tempToken = session.accessKey
        authDataSource.sessionToken = session.sessionId
        // Without a user block, the stored user id keeps its previous value.
        response.user?.let { userDataSource.userId = it.uid }
    }

    private companion object {
        /** The device extras JSON may carry more keys than the request model. */
        val extrasJson = Json { ignoreUnknownKeys = true }
    }
}
