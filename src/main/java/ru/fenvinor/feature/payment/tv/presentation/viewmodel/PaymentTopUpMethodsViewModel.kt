/*
 * Loads the ways to top up the account and publishes them, with loading and error states, in
 * methodsLiveData as a list of payment sources. It also forwards purchase-panel session states to
 * the navigator. loadPaymentMethods takes the first value from the repository flow, builds the
 * list through the UI converter and lets wrapErrors turn failures into converted errors. Both
 * publishState and setSessionState need the screen listener to also be a PaymentScreenNavigator,
 * or the cast throws.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.payment.SessionState
import app.image.loader.wrapErrors
import app.menu.repository.UserInfoRepository
import app.payment.sources.PaymentSource
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.view.extensions.takeFirstItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

/**
 * Класс, отвечающий за выбор способа оплаты.
 */
@InjectConstructor
class PaymentTopUpMethodsViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val userInfoRepository: UserInfoRepository,
    internal val topUpAccountUseCase: TopUpAccountUseCase,
    private val dependency: PaymentScreenListener,
    internal val resources: ResourceManager,
    private val uiConverter: PaymentMethodUiConverter,
    private val allErrorConverter: AllErrorConverter,
    internal val purchaseErrorConverter: PurchaseErrorConverter,
    internal val configModel: ConfigModel
) : BaseViewModel() {

    /**
     * Exposed read-only, although it is backed by a MutableLiveData.
     */
    val selectedMethod: LiveData<PaymentSource> = MutableLiveData()
    val methodsLiveData: MutableLiveData<Resource<List<PaymentSource>>> = MutableLiveData()
    val errorEvents = SingleLiveEvent<LiveEvent>()
    @JvmField internal var currentIndex = 0
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    /** The payment flow's navigator that this screen was opened with. */
    val navigator: PaymentScreenNavigator
        get() = dependency as PaymentScreenNavigator

    // On the main thread: dispatchTo sets the loading state at once.
    fun loadPaymentMethods(): Job = launch(Dispatchers.Main) {
        // The wrapped flow is the receiver of dispatchTo, so it is collected into methodsLiveData
        // inside this main-thread coroutine.
        with(
            userInfoRepository.getTopUpAccountMethods()
                .takeFirstItem()
                .map { value ->
                    val result = mutableListOf<PaymentSource>()
                    // An empty items list does not fail; it yields an empty list of methods.
                    if (value.items.isNotEmpty()) {
                        // Card methods are added before the SMS method, so cards come first in the
                        // list.
                        with(uiConverter) { result.addCardMethods(value.items) }
                        // The SMS method also gets the phone number and commission info from the
                        // same response.
                        with(uiConverter) { result.addSmsMethod(value.items, value.phoneNumber, value.commissionInfo) }
                    }
                    result
                }
                .wrapErrors(allErrorConverter)
        ) { dispatchTo(methodsLiveData) }
    }

    /** The purchase panel's state, as the scroll listener names it. */
    fun setSessionState(state: SessionState) = publishState(state)

    /**
     * The state is offered to the navigator's checkout holder, which is where the payment screens
     * share it.
     */
    fun publishState(state: SessionState) {
        (dependency as PaymentScreenNavigator).checkoutFactory.offer(state)
    }
}
