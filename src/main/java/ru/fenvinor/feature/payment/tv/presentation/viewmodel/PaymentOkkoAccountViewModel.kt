/*
 * Drives confirmation of a purchase paid from the account balance. screenArgs and product are
 * assigned from outside before either call. loadBalance posts the formatted price and the billing
 * account's balance. confirmPurchase buys a product with the OKKO_ACCOUNT method and navigates on
 * success. On failure, each step records itself in loadError, and retry repeats the purchase of
 * the stored product.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.error.screen.ScreenException
import app.mapper.formatWithCurrency
import app.mapper.trackAnalyticsError
import app.menu.repository.UserInfoRepository
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.view.extensions.intOrZero
import app.view.extensions.takeFirstItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

/**
 * Confirmation of a purchase paid from the account balance: loads the balance, then buys the
 * product with the OKKO_ACCOUNT method and returns to the screen that opened payment.
 */
@InjectConstructor
class PaymentOkkoAccountViewModel(
    val header: PaymentHeaderLiveData,
    val navigator: PaymentScreenListener,
    private val userInfoRepository: UserInfoRepository,
    private val purchaseUseCase: PurchaseUseCase,
    val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
    private val errorConverter: AllErrorConverter,
) : BaseViewModel() {

    /** The step whose failure the error screen's retry repeats. */
    enum class ErrorLoad { LOAD_BALANCE, CONFIRM }

    /**
     * Both are lateinit with no init here, so they must be assigned before loadBalance,
     * confirmPurchase or retry reads them; otherwise those reads throw.
     */
    lateinit var screenArgs: PaymentScreenArgs
    lateinit var product: Product

    /**
     * Null while a step is running and after it succeeds; the failing step sets it in its catch
     * block.
     */
    var loadError: ErrorLoad? = null

    /** The product's price with its currency, for the confirmation text. */
    val description = MutableLiveData<String>()
    val balance = MutableLiveData<Int>()
    val errorEvent = SingleLiveEvent<LiveEvent>()

    fun loadBalance(): Job = launch {
        loadError = null
        // The price passes through intOrZero, is formatted with the product's currency code and is
        // posted before the balance request starts.
        description.postValue(product.price.intOrZero().formatWithCurrency(product.currencyCode))
        userInfoRepository.getBillingAccount()
            .takeFirstItem()
            .trackAnalyticsError(analyticsErrorInteractor, screenArgs.elementId, ApiMethod.PURCHASE)
            .catch { error ->
                loadError = ErrorLoad.LOAD_BALANCE
                // postValue can be called here off the main thread, unlike the setValue in
                // confirmPurchase.
                errorEvent.postValue(LiveEvent.ErrorEvent(errorConverter.convertError(error)))
            }
            .collect { account -> balance.postValue(account.balance) }
    }

    /**
     * Buys the product passed in, which may differ from the stored product that retry uses.
     */
    fun confirmPurchase(product: Product): Job = launch {
        loadError = null
        val args = screenArgs
        paymentAnalyticsInteractor.trackConfirm(args.elementId, product.id, PaymentMethodType.OKKO_ACCOUNT)
        // The first argument is null here, whereas the new-card screen passes a flow carrying the
        // provider's token.
        purchaseUseCase.purchase(null, args.elementId, args.elementType, product, PaymentMethodType.OKKO_ACCOUNT)
            .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
            .catch { error ->
                loadError = ErrorLoad.CONFIRM
                // The failure is reported to analytics before it is converted for display.
                paymentAnalyticsInteractor.trackPurchaseError(args.elementId, product.id, error)
                val screenError = errorConverter.convertError(error)
                withContext(Dispatchers.Main) {
                    // A ScreenException opens the payment error screen; any other converted error
                    // is posted as an event for this screen to show.
                    if (screenError is ScreenException) {
                        (navigator as PaymentScreenNavigator)
                            .showPaymentErrorScreen(args, product, PaymentMethodType.OKKO_ACCOUNT, screenError)
                    } else {
                        // setValue requires the main thread, which the surrounding withContext
                        // provides.
                        errorEvent.setValue(LiveEvent.ErrorEvent(screenError))
                    }
                }
            }
            .collect { transaction ->
                paymentAnalyticsInteractor.trackComplete(
                    args.elementId, product.id, PaymentMethodType.OKKO_ACCOUNT, transaction.id
                )
                // Switches to the main thread to navigate; the cast requires the listener to be a
                // PaymentScreenNavigator.
                withContext(Dispatchers.Main) { (navigator as PaymentScreenNavigator).showPurchaseOpener() }
            }
    }

    /** Repeats the purchase of the product being confirmed. */
    fun retry(): Job = confirmPurchase(product)
}
