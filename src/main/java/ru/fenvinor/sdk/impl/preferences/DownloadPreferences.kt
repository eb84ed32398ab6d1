/*
 * Exposes download settings from SharedPreferences: a cellular-data flag that reads and writes
 * through a delegate defaulting to false, and quality and location strings that this class only
 * reads.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IDownloadPreferences
import toothpick.InjectConstructor

@InjectConstructor
class DownloadPreferences(
    private val prefs: SharedPreferences
) : IDownloadPreferences {

    override var isDownloadCellularDataAllowed by BooleanPrefDelegate(prefs, PREF_DOWNLOAD_CELLULAR, false)

    /**
     * Both getters query prefs on every access, so they see values written elsewhere, and a key
     * that was never set gives null.
     */
    override val videoDownloadQuality: String? get() = prefs.getString(PREF_DOWNLOAD_QUALITY, null)

    override val videoDownloadLocation: String? get() = prefs.getString(PREF_DOWNLOAD_LOCATION, null)

    private companion object {
        const val PREF_DOWNLOAD_CELLULAR = "pref.config.downloadCellular"
        const val PREF_DOWNLOAD_QUALITY = "pref.config.videoDownloadQuality"
        const val PREF_DOWNLOAD_LOCATION = "pref.config.videoDownloadLocation"
    }
}
