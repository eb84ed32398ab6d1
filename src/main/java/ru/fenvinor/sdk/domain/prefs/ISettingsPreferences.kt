package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Resettable

/** The user's app settings. */
interface ISettingsPreferences : Resettable {
    var isCellularDataAllowed: Boolean

    val isMultiscreenAllowed: Boolean

    /** The index of the chosen continue-watching mode. */
    var continueWatchMode: Int
}
