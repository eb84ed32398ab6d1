package ru.fenvinor.sdk.data.repository.settings

import app.core.sdk.domain.datasource.SettingsDataSource
import app.core.sdk.domain.repository.settings.SettingsConfigRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsRepositoryImpl(
    private val settingsDataSource: SettingsDataSource
) : SettingsConfigRepository {

    /**
     * Kept as a String, not a Boolean, as the data source supplies it.
     */
    override val multiscreenAllowed: String by settingsDataSource::multiscreenAllowed

    override val cellularDataAllowed: String? by settingsDataSource::cellularDataAllowed
}
