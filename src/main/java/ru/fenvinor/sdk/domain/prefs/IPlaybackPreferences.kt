package ru.fenvinor.sdk.domain.prefs

/** Player settings. */
interface IPlaybackPreferences
