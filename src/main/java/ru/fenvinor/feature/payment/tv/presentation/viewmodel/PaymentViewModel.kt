package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.payment.DiscountInfo
import app.domain.payment.PurchasedElement
import app.domain.payment.SessionState
import app.eldaren.element.CacheKeys
import app.mapper.trackAnalyticsError
import app.menu.repository.PaymentRepository
import app.payment.args.PaymentArgs
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.sport.product.Purchase
import app.view.extensions.loadingWithValue
import app.view.extensions.postError
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import payment.tv.coroutines.initWithMode
import payment.tv.coroutines.initWithProduct
import payment.tv.coroutines.onBackPressed
import payment.tv.coroutines.purchaseInfoPanelCoroutine
import payment.tv.factory.ConsumptionFragmentCreator
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.sdk.domain.usecase.payment.PreparePurchaseUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.product.tv.ProductUiConverter as PurchaseConverter
import sdk.api.methods.ApiMethod

/**
 * View model of the payment host screen (BackPressTarget): the header, the purchase-info panel
 * (purchased element, product, discount, session state) and the progress of the whole flow. The
 * child payment screens talk to it through the navigator's shared holders.
 */
class PaymentViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val paymentRepository: PaymentRepository,
    private val preparePurchaseUseCase: PreparePurchaseUseCase,
    private val getPurchasedElementUseCase: GetPurchasedElementUseCase,
    val navigator: PaymentScreenListener,
    val analyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
    private val allErrorConverter: AllErrorConverter,
    private val mapper: PurchaseConverter,
    val savedState: SavedStateHandle,
) : BaseViewModel() {

    lateinit var args: PaymentArgs
    var productToBuy: Product? = null
    var subscriptionOffer: SubscriptionOffer? = null

    val purchasedElementLiveData = MutableLiveData<Resource<PurchasedElement>>()
    val purchaseLiveData = MutableLiveData<Resource<Purchase?>>()
    val discountLiveData = MutableLiveData<Resource<DiscountInfo?>>()
    val progressLiveData = MutableLiveData<Resource<Boolean>>()
    val sessionState = MutableLiveData<SessionState>()

    /** Name of this screen in the navigation and in the analytics source url. */
    val screenName: String = "PAYMENT_SCREEN_NAME"

    /** Builds the analytics source url of a screen of this flow for the element being paid for. */
    val screenNameFactory = ScreenNameFactory()

    private val productFlow: Flow<Product?>
        get() = (navigator as PaymentScreenNavigator).bindingFactory.flow()

    /**
     * A null product maps to a null purchase without calling the converter.
     */
    val purchaseFlow: Flow<Purchase?> = productFlow.map { value ->
        value?.let { mapper.toUi(it) }
    }

    /** The screen arguments that the child payment screens are opened with. */
    val screenArgs: PaymentScreenArgs
        get() = PaymentScreenArgs(
            elementId = args.elementId,
            elementType = args.elementType,
            elementAlias = args.elementId,
            isSport = args.isSport,
            from = args.from,
        )

    private var sourceUrl: String? = null

    fun getSource(): String = sourceUrl ?: screenNameFactory.create(screenName)

    fun elementType(): ElementType = args.elementType

    /**
     * Payment opened for a known product: the panel follows the product the screens pick.
     */
    fun startWithProduct() {
        observePanel()
        loadPurchasedElement()
        launch { initWithProduct(this@PaymentViewModel) }
    }

    /**
     * Payment opened for a consumption mode only: the products screen is opened once (a restored
     * screen keeps its own back stack) so that the user picks the product.
     */
    fun startWithoutProduct() {
        observePanel()
        loadPurchasedElement()
        launch { initWithMode(this@PaymentViewModel) }
        if (savedState.get<Boolean>(NEED_OPEN_PRODUCTS_KEY) != false) {
            (navigator as PaymentScreenNavigator).navigationTv.router.navigateTo(
                FragmentScreen(
                    "PAYMENT_PRODUCTS_SCREEN_NAME",
                    fragmentCreator = ConsumptionFragmentCreator(screenArgs, args.consumptionMode)
                )
            )
            savedState.set(NEED_OPEN_PRODUCTS_KEY, false)
        }
    }

    /**
     * Remembers the source url the screen is tracked under and reports the payment start once the
     * purchased element is known.
     */
    fun bindScreen(source: String, element: LiveData<Resource<PurchasedElement>>) {
        sourceUrl = source
        element.value?.data?.let { trackInit(it.id) }
    }

    fun trackScreen(name: String, elementType: ElementType, consumptionMode: ConsumptionMode?) {
        sourceUrl = screenNameFactory.create(name)
        trackInit(args.elementId)
    }

    private fun trackInit(elementId: String) {
        launch { analyticsInteractor.trackInit(elementId, getSource()) }
    }

    /** Reloads what failed: the purchased element of the panel. */
    fun retry() {
        loadPurchasedElement()
    }

    /**
     * The flow is being left: reports the back press and drops the product held for the child
     * screens, so a new payment starts from nothing.
     */
    fun clearBindingOnTermination() {
        launch { onBackPressed(this@PaymentViewModel) }
        (navigator as PaymentScreenNavigator).bindFactory.postValue(false)
        productToBuy = null
    }

    private fun loadPurchasedElement() {
        progressLiveData.loadingWithValue(true)
        launch {
            getPurchasedElementUseCase(args.elementId)
                .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
                .catch { throwable ->
                    val error = allErrorConverter.convertError(throwable)
                    purchasedElementLiveData.postError(error)
                    progressLiveData.postError(error)
                }
                .collect { element ->
                    purchasedElementLiveData.postValue(Resource.Success(element))
                    progressLiveData.postValue(Resource.Success(false))
                }
        }
    }

    private fun observePanel() {
        purchaseInfoPanelCoroutine()
        launch {
            purchaseFlow.onStart { emit(productToBuy?.let { mapper.toUi(it) }) }
                .collect { purchaseLiveData.postValue(Resource.Success(it)) }
        }
        launch {
            (navigator as PaymentScreenNavigator).cardsFactory.flow()
                .collect { discountLiveData.postValue(Resource.Success(it)) }
        }
    }

    inner class ScreenNameFactory {
        fun create(name: String): String = CacheKeys.buildKey(name.lowercase(), args.elementId)
    }

    private companion object {
        const val NEED_OPEN_PRODUCTS_KEY = "NEED_OPEN_PRODUCTS_KEY"
    }
}
