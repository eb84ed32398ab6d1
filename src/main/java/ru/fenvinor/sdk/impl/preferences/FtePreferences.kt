/*
 * Stores first-launch state in SharedPreferences: a first-launch flag defaulting to true, an
 * optional state string, a device software override, and a preinstalled flag paired with a label.
 * That pair is read and written as one unit through the two methods.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import x0.a.r.c.prefs.delegate.NonNullStringPrefDelegate
import x0.a.r.c.prefs.delegate.StringPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IFtePreferences
import toothpick.InjectConstructor

@InjectConstructor
class FtePreferences(
    private val prefs: SharedPreferences
) : IFtePreferences {

    override var isFirstLaunch by BooleanPrefDelegate(prefs, PREF_IS_FIRST_LAUNCH, true)

    override var fteState by StringPrefDelegate(prefs, PREF_FTE_STATE)
    override var overrideDeviceSoftware by NonNullStringPrefDelegate(prefs, PREF_DEVICE_SOFTWARE)

    /**
     * An absent flag reads false, and orEmpty turns an absent or null label into an empty string.
     */
    override fun getPreinstalledParams() = Pair(
        prefs.getBoolean(PREF_PARAMS_PREINSTALLED, false),
        prefs.getString(PREF_PARAMS_PREINSTALLED_LABEL, "").orEmpty()
    )

    /**
     * Both values go through one editor and a single apply, so the flag and the label are written
     * together.
     */
    override fun setPreinstalledParams(params: Pair<Boolean, String>) {
        prefs.edit()
            .putBoolean(PREF_PARAMS_PREINSTALLED, params.first)
            .putString(PREF_PARAMS_PREINSTALLED_LABEL, params.second)
            .apply()
    }

    private companion object {
        const val PREF_IS_FIRST_LAUNCH = "pref.isFirstLaunch"
        const val PREF_FTE_STATE = "pref.fteState"
        const val PREF_DEVICE_SOFTWARE = "pref.device.software"
        const val PREF_PARAMS_PREINSTALLED = "pref.params.preinstalled"
        const val PREF_PARAMS_PREINSTALLED_LABEL = "pref.params.preinstalled.label"
    }
}
