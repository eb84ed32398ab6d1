/*
 * Drives the TV payment screen that is confirmed by SMS. It either buys a product charged to a
 * phone number or, when there is no product, tops the account up from that phone. initArguments
 * must run first, because args is lateinit and initProduct, elementId and the error routing all
 * read what it stores. purchase and initProduct each turn their flow's results into a return to
 * the opener through the shared dependency. Both send every failure, as a ScreenException, to
 * requestSmsCode.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.SingleLiveEvent
import app.core.viewmodel.rx.LiveEvent
import app.error.screen.ScreenException
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.billing.product.Product
import app.billing.flow.TopUpFlatMapCoroutine
import app.billing.flow.TopUpStatusFlow
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import payment.tv.coroutines.smsCodeInitCoroutine
import app.domain.payment.PurchaseCompleteInfo
import app.mapper.trackAnalyticsError
import app.mapper.toRequestPhone
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase
import app.menu.repository.ProductRepository
import sdk.api.methods.ApiMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import toothpick.InjectConstructor

@InjectConstructor
class PaymentSmsCodeViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val purchaseUseCase: PurchaseUseCase,
    private val topUpAccountUseCase: TopUpAccountUseCase,
    val dependency: PaymentScreenListener,
    private val purchaseErrorConverter: PurchaseErrorConverter,
    private val repository: ProductRepository,
    internal val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
) : BaseViewModel() {

    /**
     * Reading this before initArguments, directly, through elementId or in the product branch of
     * requestSmsCode, throws UninitializedPropertyAccessException.
     */
    lateinit var args: PaymentScreenArgs

    /**
     * Set by initArguments and overwritten in purchase with each product the repository emits;
     * requestSmsCode picks the top-up error route only while it is null.
     */
    var product: Product? = null
    var phone: String? = null
    /**
     * initProduct wraps it as BigDecimal(elementPosition), so 150 is charged as the amount 150
     * with no fraction.
     */
    var elementPosition: Int = 0

    val smsCodeLiveData = MutableLiveData<String>()

    val purchaseEvents = SingleLiveEvent<LiveEvent>()

    /**
     * An extension declared in the companion, so the methods below call it with this view model as
     * receiver, as their catch handlers do.
     */
    companion object {
        // Reports the error for the selected product, or for the top-up when no product is set
        fun PaymentSmsCodeViewModel.requestSmsCode(e: ScreenException) {
            (product?.run { (dependency as PaymentScreenNavigator).showPaymentErrorScreen(args, this, PaymentMethodType.SMS, e) }
                ?: (dependency as PaymentScreenNavigator).showTopUpError(elementPosition, PaymentMethodType.SMS, e))
        }
    }

    /**
     * The phone taken by initArguments; empty before the arguments are set.
     */
    val phoneNumber: String get() = phone.orEmpty()

    /** The element being paid for, from the screen's arguments. */
    val elementId: String get() = args.elementId

    /**
     * Takes the screen's arguments: a purchase of [product], or, without a product, a top-up of
     * [amount] paid from the [phone]'s balance (the amount is kept in elementPosition, which the
     * top-up error screen is opened with).
     */
    fun initArguments(args: PaymentScreenArgs, product: Product?, phone: String, amount: Int) {
        this.args = args
        this.product = product
        this.phone = phone
        elementPosition = amount
    }

    /**
     * Without a product the screen tops the account up: the amount is paid from the phone, the
     * payment's status is polled, and once it went through the flow returns to its opener.
     */
    suspend fun initProduct() {
        // Offered true before the top-up starts; the collect block below offers false once a
        // status comes through.
        dependency.promoFactory.offer(true)
        // payByPhone's nulls are dropped, and transformLatest hands each response to
        // TopUpFlatMapCoroutine, so a newer response cancels the work still running for an older
        // one. TopUpStatusFlow wraps the result, and the catch sends a non-ScreenException through
        // purchaseErrorConverter first.
        TopUpStatusFlow(
            topUpAccountUseCase.repository
                .payByPhone(BigDecimal(elementPosition), phone.orEmpty().toRequestPhone())
                .filterNotNull()
                .transformLatest(TopUpFlatMapCoroutine(topUpAccountUseCase))
        )
            .catch { error ->
                requestSmsCode(error as? ScreenException ?: purchaseErrorConverter.createErrorScreen(error))
            }
            .collect {
                dependency.promoFactory.offer(false)
                // Navigation happens on the main dispatcher; the navigator's top-up and settings
                // flags are set before showPurchaseOpener is called.
                withContext(Dispatchers.Main) {
                    val navigator = dependency as PaymentScreenNavigator
                    navigator.topUpFactory.offer(true)
                    navigator.settingsFactory.value = true
                    dependency.showPurchaseOpener()
                }
            }
    }

    /** Reports that the SMS confirmation is shown for [product] (empty id without one). */
    fun initSmsCode(product: Product?) = smsCodeInitCoroutine(product)

    /**
     * Starts in the view model's scope and returns the launched Job; cancelling it stops both
     * observing the product and any purchase in progress.
     */
    fun purchase(
        elementId: String,
        type: ElementType,
        productId: String,
        phone: String
    ): Job = launch {
        // Offered from a child coroutine, so building and collecting the flows below does not wait
        // on it.
        launch { dependency.promoFactory.offer(true) }

        val productFlow = (repository as ProductRepositoryImpl).observeProduct(elementId, productId)
        // onEach stores each emitted product before flatMapLatest starts purchaseBySms for it. A
        // new emission cancels the purchase still running for the previous one.
        val purchaseFlow = productFlow
            .onEach { product = it }
            .flatMapLatest { product ->
                purchaseUseCase.purchaseBySms(elementId, type, product, phone.toRequestPhone())
            }

        // Failures meet two handlers. A ScreenException goes straight to requestSmsCode; anything
        // else is rethrown by the first catch and converted by purchaseErrorConverter in the
        // second. catch only sees upstream failures, so an exception thrown inside collect is not
        // routed here.
        purchaseFlow.trackAnalyticsError(
            analyticsErrorInteractor,
            elementId,
            ApiMethod.PURCHASE
        )
            .catch { error ->
                if (error !is ScreenException) throw error
                requestSmsCode(error)
            }
            .catch { error ->
                requestSmsCode(purchaseErrorConverter.createErrorScreen(error))
            }
            .collect { result ->
                val currentProduct = product ?: return@collect
                // product here is the one onEach stored for the emission whose purchase produced
                // this result, so trackComplete gets that product's id along with the result's id.
                paymentAnalyticsInteractor.trackComplete(
                    elementId,
                    currentProduct.id,
                    PaymentMethodType.SMS,
                    result.id
                )
                dependency.linkedCardFactory.postValue(PurchaseCompleteInfo(currentProduct, PaymentMethodType.SMS, result))
                withContext(Dispatchers.Main) {
                    dependency.showPurchaseOpener()
                }
                dependency.promoFactory.offer(false)
            }
    }
}
