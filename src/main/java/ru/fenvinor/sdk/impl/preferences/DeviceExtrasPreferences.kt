/*
 * Keeps the advertising identifier in SharedPreferences through a NonNullStringPrefDelegate bound
 * to one key.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.NonNullStringPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences
import toothpick.InjectConstructor

@InjectConstructor
class DeviceExtrasPreferences(
    prefs: SharedPreferences
) : IDeviceExtrasPreferences {

    override var advertisingId by NonNullStringPrefDelegate(prefs, PREF_ADVERTISING_ID)

    private companion object {
        // Changing this key leaves any identifier already stored under the old one unread.
        const val PREF_ADVERTISING_ID = "advertise_id"
    }
}
