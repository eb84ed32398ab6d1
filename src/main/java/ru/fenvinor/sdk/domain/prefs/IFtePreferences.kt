package ru.fenvinor.sdk.domain.prefs

/** First-time experience: first launch flag and the preinstall parameters. */
interface IFtePreferences {
    var isFirstLaunch: Boolean

    /** Whether the app came preinstalled, and the preinstall label. */
    fun getPreinstalledParams(): Pair<Boolean, String>
}
