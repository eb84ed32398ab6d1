/*
 * Clears local login state: it wipes the repository's user database and its app-session
 * preferences, in that order.
 */
package app.apm.repository

import app.common.marker.SessionScope
import app.serialization.codec.ContentPayload as OkkoDatabase
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.LogoutRepositoryImpl
import ru.fenvinor.sdk.impl.preferences.GlobalPreferences

internal class ClearLoginData @JvmOverloads constructor(private val repository: LogoutRepositoryImpl) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val it: LogoutRepositoryImpl =
            repository
        (it.userDataBase as OkkoDatabase).clear()
        (it.prefs as GlobalPreferences).clear(mode = SessionScope.APP_SESSION)
        // The single Unit is emitted only after both clears return, so a throwing clear means the
        // collector receives nothing.
        collector.emit(Unit)
    }
}
