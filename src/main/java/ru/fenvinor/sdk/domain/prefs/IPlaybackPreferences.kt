package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Loadable

/** Player settings. */
interface IPlaybackPreferences : Loadable
