/*
 * Exposes read-only multiscreen and cellular data permissions for SettingsConfigRepository by
 * delegating each to a property of the settings preferences.
 */
package ru.fenvinor.sdk.data.repository.settings

import ru.fenvinor.sdk.domain.prefs.ISettingsPreferences as SettingsDataSource
import app.menu.repository.settings.SettingsConfigRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsRepositoryImpl(
    private val settingsDataSource: SettingsDataSource
) : SettingsConfigRepository {

    /**
     * Read live from the settings on every access.
     */
    override val multiscreenAllowed: Boolean by settingsDataSource::isMultiscreenAllowed

    /**
     * Backed by isCellularDataAllowed, which is a different flag from the
     * isDownloadCellularDataAllowed used by the download settings repository.
     */
    override val cellularDataAllowed: Boolean by settingsDataSource::isCellularDataAllowed
}
