package ru.fenvinor.sdk.data.repository.preferences

import app.core.sdk.domain.datasource.SportSettingsDataSource
import app.core.sdk.domain.repository.status.ShowScorePolicy
import toothpick.InjectConstructor

@InjectConstructor
class SportPreferencesRepositoryImpl(
    private val sportSettingsDataSource: SportSettingsDataSource
) :ShowScorePolicy {
    /**
     * Read fresh from the sport settings on each access.
     */
    override val sportSettingsProperty: Boolean by sportSettingsDataSource::showScoreAllowed
}
