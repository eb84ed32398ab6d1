/*
 * Presents download settings as read-only values: whether cellular data may be used, the video
 * quality and the storage location. Each is read from the download preferences on every access.
 */
package ru.fenvinor.sdk.data.repository.settings

import ru.fenvinor.sdk.domain.prefs.IDownloadPreferences as DownloadSettingsDataSource
import app.menu.repository.settings.SettingsPreferencesRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsDownloadRepositoryImpl(
    private val downloadSettingsDataSource: DownloadSettingsDataSource
) : SettingsPreferencesRepository {

    override val cellularDataDownload: Boolean by downloadSettingsDataSource::isDownloadCellularDataAllowed

    /**
     * Quality and location are nullable and pass through from the preferences unchanged, so
     * callers must handle null.
     */
    override val videoDownloadQuality: String? by downloadSettingsDataSource::videoDownloadQuality

    override val videoDownloadLocation: String? by downloadSettingsDataSource::videoDownloadLocation

}
