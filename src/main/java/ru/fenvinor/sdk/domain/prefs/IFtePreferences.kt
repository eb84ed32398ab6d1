package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Renderable

/** First-time experience: first launch flag and the preinstall parameters. */
interface IFtePreferences : Renderable {
    var isFirstLaunch: Boolean

    /** The stage of the first-time setup the user reached, or null. */
    var fteState: String?

    /** Whether the app came preinstalled, and the preinstall label. */
    fun getPreinstalledParams(): Pair<Boolean, String>

    fun setPreinstalledParams(params: Pair<Boolean, String>)

    /** The device software reported instead of the system's, or empty. */
    var overrideDeviceSoftware: String
}
