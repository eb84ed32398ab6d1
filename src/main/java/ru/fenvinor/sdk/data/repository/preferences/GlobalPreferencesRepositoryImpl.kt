/*
 * Exposes global preferences through SubscriptionStatusRepository: string lookup by key, the
 * server time offset as a Long, and clearing of the app session scope.
 */
package ru.fenvinor.sdk.data.repository.preferences

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as GlobalDataSource
import app.menu.repository.preferences.SubscriptionStatusRepository
import app.common.marker.SessionScope
import toothpick.InjectConstructor

@InjectConstructor
class GlobalPreferencesRepositoryImpl(
    private val globalDataSource: GlobalDataSource
) : SubscriptionStatusRepository {

    /**
     * Delegating to the property reference reads serverTimeOffset from the data source on each
     * access, so getLongValue returns the current value rather than a copy.
     */
    private val serverTimeOffset: Long by globalDataSource::serverTimeOffset

    override fun getStringValue(key: String): String = globalDataSource.getString(key)

    override fun getLongValue(): Long = serverTimeOffset

    override fun clearSession() = globalDataSource.clear(SessionScope.APP_SESSION)
}
