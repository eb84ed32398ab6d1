package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Reportable

/** Sport settings: 25 fps streams and whether scores are shown. */
interface ISportPreferences : Reportable {
    var is25Fps: Boolean
    var isShowScoreAllowed: Boolean
}
