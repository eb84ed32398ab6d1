package ru.fenvinor.sdk.domain.prefs

/** Tokens of the signed-in session. */
interface IAuthPreferences {
    var persistenceToken: String?
    var sessionToken: String?
}
