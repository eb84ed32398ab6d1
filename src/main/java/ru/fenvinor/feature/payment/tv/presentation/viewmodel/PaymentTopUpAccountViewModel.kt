/*
 * Holds the state of the TV top-up account screen, with the shared header live data, the user info
 * repository and the screen listener injected. Two Resource live data carry the top-up state and
 * the billing account. bindToLiveData feeds either one from a flow and returns the collecting Job
 * so the caller can cancel it.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.download.BillingAccount
import app.payment.tv.navigation.PaymentScreenListener
import app.menu.repository.UserInfoRepository
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import androidx.lifecycle.MutableLiveData
import toothpick.InjectConstructor

@InjectConstructor
class PaymentTopUpAccountViewModel(
    val paymentHeaderLiveData: PaymentHeaderLiveData,
    val userInfoRepository: UserInfoRepository,
    val dependency: PaymentScreenListener,
) : BaseViewModel() {
    /**
     * Nothing in this class writes these directly; bindToLiveData can feed them from a flow of the
     * matching type.
     */
    val topUpStateLiveData = MutableLiveData<Resource<Boolean>>()
    val userInfoLiveData = MutableLiveData<Resource<BillingAccount>>()

    /** Keeps the live data filled with what the flow emits, its loading and its error. */
    fun <T> bindToLiveData(flow: Flow<T>, liveData: MutableLiveData<Resource<T>>): Job = flow.dispatchTo(liveData)
}
