package ru.fenvinor.sdk.domain.prefs

/** The user's app settings. */
interface ISettingsPreferences {
    var isCellularDataAllowed: Boolean
}
