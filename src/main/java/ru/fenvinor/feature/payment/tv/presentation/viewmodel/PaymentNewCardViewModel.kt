/*
 * Drives payment with a new card through the payment provider's page. init stores the args and
 * mode, maps the method type through toNewCardMethod and starts analytics. When a product is
 * given, init also opens the page for it; a top-up opens its page through topUpWithNewCard
 * instead. openPage saves the page's token and url and posts the url. On success from the page,
 * handleSuccess passes the saved token to confirmPurchase, which buys the stored product while
 * showing progress.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.payment.PaymentInfo
import app.mapper.trackAnalyticsError
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentAction
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.menu.repository.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.tv.coroutines.initNewCardAnalytics
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentCheckStatusUseCase
import ru.fenvinor.sdk.domain.usecase.PaymentNewCardUseCase
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

/**
 * Payment with a new card on the payment provider's page: gets the page for the product, and
 * when the page reports success, pays with the token it was opened for (checking the payment
 * status) and returns to the screen that opened payment.
 */
@InjectConstructor
class PaymentNewCardViewModel(
    private val repeatSubmitMessage: RepeatSubmitMessageLiveData,
    val navigator: PaymentScreenListener,
    private val paymentNewCardUseCase: PaymentNewCardUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val getPurchasedElementUseCase: GetPurchasedElementUseCase,
    private val paymentCheckStatusUseCase: PaymentCheckStatusUseCase,
    private val productRepository: ProductRepository,
    private val allErrorConverter: AllErrorConverter,
    private val uiConverter: PaymentUiConverter,
    private val purchaseErrorConverter: PurchaseErrorConverter,
    val interactor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
) : BaseViewModel() {

    /**
     * Set by init; purchaseWithProduct and confirmPurchase read args and methodType, so init must
     * run before them.
     */
    lateinit var args: PaymentScreenArgs
    lateinit var mode: PaymentAction
    lateinit var methodType: PaymentMethodType
    /**
     * Stays null until purchaseWithProduct runs; while it is null, as after a top-up page,
     * confirmPurchase buys nothing.
     */
    var product: Product? = null

    /** Token of the payment that the provider's page was opened for. */
    var topUpPurchase: String? = null
    /**
     * The url of the last page opened; confirmPurchase sends it along with the token, and a null
     * url is sent as an empty string.
     */
    var redirectUrl: String? = null

    val paymentUrl = MutableLiveData<String?>()
    val pageState = MutableLiveData<LiveEvent>()
    val progressState = MutableLiveData<LiveEvent>()
    val stateLiveData = MutableLiveData<LiveEvent>()
    val loadingLiveData = MutableLiveData(true)
    val loadedLiveData = MutableLiveData(false)
    val focusLiveData = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<Boolean>()

    fun init(args: PaymentScreenArgs, mode: PaymentAction, product: Product?, methodType: PaymentMethodType) {
        this.args = args
        this.mode = mode
        // The field holds the mapped type, and the analytics call on the next line reads this
        // field, not the raw parameter.
        this.methodType = paymentNewCardUseCase.toNewCardMethod(methodType)
        launch { initNewCardAnalytics(this@PaymentNewCardViewModel, product, this@PaymentNewCardViewModel.methodType) }
        // With no product, as for a top-up, no page is opened here.
        product?.let { purchaseWithProduct(it) }
    }

    /** Opens the provider's page for paying the product with a new card. */
    fun purchaseWithProduct(product: Product): Job {
        // Stored before the page is requested, so confirmPurchase can buy this product once the
        // page reports success.
        this.product = product
        return openPage(
            paymentNewCardUseCase.getPaymentInfo(args.elementId, args.elementType, product, methodType)
                .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
        )
    }

    /** Opens the provider's page for topping the account up by [amount] with a new card. */
    fun topUpWithNewCard(amount: Int): Job = openPage(paymentNewCardUseCase.getTopUpInfo(amount))

    /** Asks for the provider's page ([page]: its token and url) and opens it. */
    private fun openPage(page: Flow<PaymentInfo?>): Job = launch {
        // pageState goes to loading first and to an error event if the request fails; a successful
        // request posts nothing to it here.
        pageState.postValue(LiveEvent.LoadingEvent)
        page.catch { error -> pageState.postValue(LiveEvent.ErrorEvent(allErrorConverter.convertError(error))) }
            .collect { info ->
                topUpPurchase = info?.token
                // Each value overwrites both token and url, so a null info clears them and a later
                // handleSuccess does nothing.
                redirectUrl = info?.url
                paymentUrl.postValue(info?.url)
            }
    }

    /** The page said the card was accepted: pays with the token the page was opened for. */
    fun handleSuccess(url: String): Any = topUpPurchase?.let { confirmPurchase(it) } ?: Unit

    fun confirmPurchase(token: String): Job = launch {
        val args = args
        // Without a product, the coroutine ends before progress is shown or anything is bought.
        val product = product ?: return@launch
        progressState.postValue(LiveEvent.LoadingEvent)
        // The token and the saved url go in as a one-value flow, the same shape of PaymentInfo
        // that openPage received.
        purchaseUseCase.purchase(
            flowOf(PaymentInfo(token, redirectUrl.orEmpty())), args.elementId, args.elementType, product, methodType
        )
            .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
            .catch { error ->
                progressState.postValue(LiveEvent.ClearEvent)
                // Progress is cleared in both the error branch and the success branch before
                // anything else is shown.
                showPurchaseError(error, args, product, methodType, navigator, interactor, purchaseErrorConverter)
            }
            .collect { transaction ->
                progressState.postValue(LiveEvent.ClearEvent)
                interactor.trackComplete(args.elementId, product.id, methodType, transaction.id)
                // Navigation runs on the main thread and needs the listener to be a
                // PaymentScreenNavigator.
                withContext(Dispatchers.Main) { (navigator as PaymentScreenNavigator).showPurchaseOpener() }
            }
    }
}
