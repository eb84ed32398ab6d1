package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import x0.a.o.j.marker.Marker
import app.core.viewmodel.BaseViewModel
import app.domain.payment.CommissionInfo
import app.billing.product.Product
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.args.PaymentScreenArgs
import app.keyboard.assets.KeyboardAssetLoader
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker
import toothpick.InjectConstructor

@InjectConstructor
class PaymentEnterPhoneViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val dependency: PaymentScreenListener,
    val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    val keyboardProvider: KeyboardAssetLoader,
    private val phoneChecker: EnteredPhoneChecker,
    private val resourceManager: Marker,
    config: ConfigModel,
) : BaseViewModel() {

    /**
     * Starts out holding the SMS purchase fee range from config, so the screen can show fees
     * before any other update.
     */
    val stateLiveData: MutableLiveData<CommissionInfo> = MutableLiveData<CommissionInfo>()
        .also { it.postValue(CommissionInfo(config.purchaseSmsMinFee, config.purchaseSmsMaxFee)) }

    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * args and product must be assigned before use; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: PaymentScreenArgs
    lateinit var product: Product
    /**
     * Mutable attempt counter; it starts at zero and nothing here limits or resets it.
     */
    var retryCount = 0

}
