package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Cacheable

/** Tokens of the signed-in session. */
interface IAuthPreferences : Cacheable {
    /** The long-lived token that logs in again on the next start. */
    var persistentToken: String?

    /** The access key given with the last login. */
    var tempToken: String?

    var sessionToken: String?
}
