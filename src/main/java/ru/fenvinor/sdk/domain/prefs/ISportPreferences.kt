package ru.fenvinor.sdk.domain.prefs

/** Sport settings: 25 fps streams and whether scores are shown. */
interface ISportPreferences {
    var is25Fps: Boolean
    var isShowScoreAllowed: Boolean
}
