/*
 * Logs out through the screen API and runs ClearLoginData with this repository for each value the
 * logout call emits. Its public prefs and userDataBase fields are the state that ClearLoginData
 * can reach. transform adds no emissions of its own, so the returned flow emits only what
 * ClearLoginData sends to the collector.
 */
package ru.fenvinor.sdk.data.repository

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import app.menu.repository.LogOutRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import app.apm.repository.ClearLoginData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import toothpick.InjectConstructor

@InjectConstructor
class LogoutRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    val prefs: Dismissible,
    val userDataBase: ContentPayload


) : LogOutRepository {

    /** Logs out on the server, then clears the stored user and the app-session settings. */
    override fun logout(): Flow<Unit> = authApi.logout(clientType)
        .transform { ClearLoginData(this@LogoutRepositoryImpl)(this) }
}
