package ru.fenvinor.sdk.data.repository.preferences

import app.core.sdk.domain.datasource.GlobalDataSource
import app.core.sdk.domain.repository.status.SubscriptionStatusRepository
import toothpick.InjectConstructor

@InjectConstructor
class GlobalPreferencesRepositoryImpl(
    private val globalDataSource: GlobalDataSource
) : SubscriptionStatusRepository {

    /**
     * Delegated to the data source, so every read returns its current value rather than a copy.
     */
    private val serverTimeOffset: Long by globalDataSource::serverTimeOffset

    override fun getStringValue(key: String): String = globalDataSource.getString(key)

    /**
     * Returns the server time offset, the only Long this repository exposes.
     */
    override fun getLongValue(): Long = serverTimeOffset
}
