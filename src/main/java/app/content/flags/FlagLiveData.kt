/*
 * A MutableLiveData of Boolean under its own type name, adding no behavior.
 */
package app.content.flags

import androidx.lifecycle.MutableLiveData

class FlagLiveData : MutableLiveData<Boolean>()
