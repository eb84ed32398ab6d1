/*
 * Exposes the sport score-display setting as a read-only sportSettingsProperty, read from
 * isShowScoreAllowed in the sport preferences on every access.
 */
package ru.fenvinor.sdk.data.repository.preferences

import ru.fenvinor.sdk.domain.prefs.ISportPreferences as SportSettingsDataSource
import app.menu.repository.ShowScorePolicy
import toothpick.InjectConstructor

@InjectConstructor
class SportPreferencesRepositoryImpl(
    private val sportSettingsDataSource: SportSettingsDataSource
) :ShowScorePolicy {
    override val sportSettingsProperty: Boolean by sportSettingsDataSource::isShowScoreAllowed
}
