/*
 * Exposes two read-write sport settings, the 25 fps flag and score display, whose gets and sets go
 * straight to the sport preferences.
 */
package ru.fenvinor.sdk.data.repository.settings

import ru.fenvinor.sdk.domain.prefs.ISportPreferences as SportSettingsDataSource
import app.menu.repository.settings.SettingsSportRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsSportRepositoryImpl(
    private val sportSettingsDataSource: SportSettingsDataSource
) : SettingsSportRepository {

    override var fps25: Boolean by sportSettingsDataSource::is25Fps

    /**
     * Backed by the same isShowScoreAllowed property that SportPreferencesRepositoryImpl reads, so
     * both classes reflect one stored value.
     */
    override var showScoreAllowed: Boolean by sportSettingsDataSource::isShowScoreAllowed
}
