package ru.fenvinor.sdk.domain.prefs

/** Subscription hints the user has dismissed. */
interface ISubscriptionPreferences
