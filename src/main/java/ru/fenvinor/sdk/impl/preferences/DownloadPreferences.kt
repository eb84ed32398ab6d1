package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IDownloadPreferences
import toothpick.InjectConstructor

@InjectConstructor
class DownloadPreferences(
    private val prefs: SharedPreferences
) : IDownloadPreferences {

    /**
     * Defaults to false, so cellular downloads stay off until explicitly enabled.
     */
    private var isDownloadCellularDataAllowed by BooleanPrefDelegate(prefs, PREF_DOWNLOAD_CELLULAR, false)

    private companion object {
        const val PREF_DOWNLOAD_CELLULAR = "pref.config.downloadCellular"
    }
}
