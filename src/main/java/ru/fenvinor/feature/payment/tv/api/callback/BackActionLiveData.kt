/*
 * A LiveData of ProductType values that Toothpick can construct and inject.
 */
package ru.fenvinor.feature.payment.tv.api.callback

import androidx.lifecycle.MutableLiveData
import app.domain.payment.ProductType
import toothpick.InjectConstructor

@InjectConstructor
internal class BackActionLiveData : MutableLiveData<ProductType>()
