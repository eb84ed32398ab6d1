package ru.fenvinor.sdk.data.repository

import app.apm.repository.LoginByPersistentTokenLambda
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.menu.repository.DeviceInfo
import app.menu.repository.LoginRepository
import app.menu.repository.Loginable
import app.menu.repository.LoginableResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.api.AuthenticatorApi
import ru.fenvinor.sdk.domain.entity.DeviceExtrasModel
import ru.fenvinor.sdk.domain.oldEntity.request.DeviceRequest
import ru.fenvinor.sdk.domain.oldEntity.request.PersistentTokenLoginRequest
import toothpick.InjectConstructor

/**
 * Logs in with the stored persistent token and this device's identity.
 */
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
            // A missing token is sent as an empty string, not skipped.
            val persistenceToken = persistenceToken2.orEmpty()
            // Device extras are cast to DeviceExtrasModel. Any other type throws
            // ClassCastException before the request is made.
            api.loginByPersistentToken(
                clientType = clientType,
                body = PersistentTokenLoginRequest(
                    token = persistenceToken,
                    device = DeviceRequest(
                        drmDeviceId = deviceInfo.drmDeviceId,
                        extras = deviceInfo.deviceExtras.value as DeviceExtrasModel,
                        deviceFingerprint = deviceInfo.deviceFingerprint,
                        model = deviceInfo.model,
                        brand = deviceInfo.brand
                    )
                )
            )
                .catch(LoginByPersistentTokenLambda(persistenceToken))
                .login()
                .map { LoginableResult(closeApp = true) }
        }

    }
}
