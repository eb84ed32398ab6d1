package ru.fenvinor.sdk.data.adapter

import ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences

/** Reads the user's subscriptions together with the subscription hints kept in the preferences. */
class SubscriptionAdapter(private val preferences: ISubscriptionPreferences)
