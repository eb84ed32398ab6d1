/*
 * Holds the top-up error screen's state: the injected header and listener, plus an error text and
 * code that stay null and 0 until something sets them.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.core.viewmodel.BaseViewModel
import app.payment.tv.navigation.PaymentScreenListener
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import toothpick.InjectConstructor

@InjectConstructor
class PaymentTopUpErrorViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    val dependency: PaymentScreenListener
) : BaseViewModel() {
    var errorText: String? = null
    var errorCode: Int = 0
}
