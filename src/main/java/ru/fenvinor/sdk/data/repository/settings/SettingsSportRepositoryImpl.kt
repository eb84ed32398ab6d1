package ru.fenvinor.sdk.data.repository.settings

import app.core.sdk.domain.datasource.SportSettingsDataSource
import app.menu.repository.settings.SettingsSportRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsSportRepositoryImpl(
    private val sportSettingsDataSource: SportSettingsDataSource
) : SettingsSportRepository {

    /**
     * Both flags are read live from the sport settings on every access.
     */
    override val fps25: Boolean by sportSettingsDataSource::fps25

    override val showScoreAllowed: Boolean by sportSettingsDataSource::showScoreAllowed
}
