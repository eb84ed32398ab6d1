/*
 * Stores one flag saying whether the update-subscription offer is hidden, backed by a
 * BooleanPrefDelegate that defaults to false.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionPreferences(
    prefs: SharedPreferences
) : ISubscriptionPreferences {

    override var isUpdateSubscriptionOfferHidden by BooleanPrefDelegate(prefs, PREF_UPDATE_SUBSCRIPTION_HIDDEN, false)

    private companion object {
        // The key must stay spelled exactly like this for values already saved to be found.
        const val PREF_UPDATE_SUBSCRIPTION_HIDDEN = "pref.config.updateSubscriptionHided"
    }
}
