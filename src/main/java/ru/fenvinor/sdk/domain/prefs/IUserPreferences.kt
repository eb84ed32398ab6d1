package ru.fenvinor.sdk.domain.prefs

/** The signed-in user's id and country. */
interface IUserPreferences {
    var userId: String?
    var countryCode: String
}
