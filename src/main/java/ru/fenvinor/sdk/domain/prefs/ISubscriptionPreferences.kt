package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Scrollable

/** Subscription hints the user has dismissed. */
interface ISubscriptionPreferences : Scrollable {
    var isUpdateSubscriptionOfferHidden: Boolean
}
