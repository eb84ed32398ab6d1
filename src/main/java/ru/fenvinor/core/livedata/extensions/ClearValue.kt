package ru.fenvinor.core.livedata.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Empties the LiveData (posts null), so observers see no value until the next load.
 */
fun <T> MutableLiveData<T>.clearValue() = postValue(null)
