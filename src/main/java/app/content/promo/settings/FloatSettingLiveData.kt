/*
 * A MutableLiveData of Float under its own type name, adding no behavior.
 */
package app.content.promo.settings

import androidx.lifecycle.MutableLiveData

class FloatSettingLiveData : MutableLiveData<Float>()
