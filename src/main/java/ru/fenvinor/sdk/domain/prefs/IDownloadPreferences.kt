package ru.fenvinor.sdk.domain.prefs

/** Download settings. */
interface IDownloadPreferences
