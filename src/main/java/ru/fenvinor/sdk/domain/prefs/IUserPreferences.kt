package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Focusable

/** The signed-in user's id and country. */
interface IUserPreferences : Focusable {
    var userId: String?
    var countryCode: String
}
