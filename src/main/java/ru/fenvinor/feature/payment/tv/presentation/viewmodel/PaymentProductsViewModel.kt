/*
 * Drives a TV payment products screen: it builds rails of subscription and content products from
 * the repository, reacts to clicks and focus on them, and turns a chosen product into a purchase
 * action. A click on a Purchase resets the header and the listener's flows, then asks
 * GetPurchaseActionUseCase; onPurchaseAction either buys at once through purchaseProduct or
 * navigates through PaymentScreenListener. A failure stores the pending step in paymentAction so
 * selectProduct or purchaseProduct can repeat it, and shows an error event or an error screen.
 * paymentArgs must be set before anything reads elementId, elementType or args, because args is
 * lateinit.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.error.screen.ScreenException
import app.mapper.trackAnalyticsError
import app.payment.purchaseaction.PurchaseAction
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.model.PaymentHeader
import app.payment.model.SubscriptionItem
import sdk.api.methods.ApiMethod
import app.billing.product.Product
import app.domain.payment.SessionState
import app.domain.payment.SubscriptionStatus
import app.menu.repository.ProductRepository
import app.image.loader.wrapErrors
import app.tv.section.SeparatedSection
import app.sport.product.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.live.filter.SubscriptionPeriodComparator
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchaseActionUseCase
import ru.fenvinor.sdk.domain.usecase.products.GetSvodProductsUseCase
import ru.fenvinor.sdk.domain.usecase.products.GetTvodProductsUseCase
import ru.fenvinor.sdk.domain.usecase.products.GetUserStatusUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class PaymentProductsViewModel(
    private val productRepository: ProductRepository,
    private val purchaseUseCase: PurchaseUseCase,
    private val getSvodProductsUseCase: GetSvodProductsUseCase,
    private val getTvodProductsUseCase: GetTvodProductsUseCase,
    private val getPurchaseActionUseCase: GetPurchaseActionUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val headerLiveData: PaymentHeaderLiveData,
    private val dependency: PaymentScreenListener,
    private val uiConverter: PaymentUiConverter,
    private val allErrorConverter: AllErrorConverter,
    internal val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
    private val discountInfoConverter: DiscountInfoConverter,
    private val resources: ResourceManager
) : BaseViewModel() {

    @Volatile
    var consumptionMode: ConsumptionMode? = null

    /**
     * Reading it before paymentArgs is assigned throws UninitializedPropertyAccessException, so
     * the flows, clicks and purchases all depend on that assignment coming first.
     */
    private lateinit var args: PaymentScreenArgs

    /**
     * Records which step failed so the error's retry can repeat it: SelectProduct goes back
     * through selectProduct, QuietPurchase through purchaseProduct.
     */
    sealed class PaymentAction {
        data class SelectProduct(val product: Purchase) : PaymentAction()
        data class QuietPurchase(val product: Product, val paymentMethod: PaymentMethodType) :
            PaymentAction()
    }

    /**
     * Set only in the catch blocks and cleared at the start of selectProduct and purchaseProduct;
     * getPurchaseAction called from onItemClicked does not clear it, so a stale value can survive
     * a new click.
     */
    @Volatile
    var paymentAction: PaymentAction? = null
        private set

    val productsLiveData = MutableLiveData<Resource<List<SeparatedSection<Any>>>>()
    val events = SingleLiveEvent<LiveEvent>()
    val subscriptionStatus = MutableLiveData<Resource<SubscriptionStatus>>()

    /**
     * Cached copy of the last header built by updateHeader, starting with no title or subtitle; a
     * Purchase click clears headerLiveData but not this field, so onScreenResumed brings the
     * subscription header back.
     */
    private var header = PaymentHeader(null, null)

    internal val elementId: String
        get() = args.elementId

    private val elementType: ElementType
        get() = args.elementType

    init {
        // Runs at construction, before args exist, so the user status request does not depend on
        // the element.
        getUserStatusUseCase().dispatchTo(subscriptionStatus)
    }

    fun updateSessionState(state: SessionState) {
        dependency.checkoutFactory
            .offer(state)
    }

    fun setPromoHidden(isHidden: Boolean) {
        // Skips the write when the flag already holds that value, so repeated calls with the same
        // state change nothing.
        if (dependency.bindFactory.value != isHidden) {
            dependency.bindFactory.value = isHidden
        }
    }

    /**
     * Cell types other than the three listed fall through the when and are ignored.
     */
    fun onItemClicked(item: Any) {
        when (item) {
            is Purchase -> {
                setPromoHidden(false)
                // Set directly rather than posted, so a click handler must call this on the main
                // thread.
                headerLiveData.value = PaymentHeader(null, null)
                launch {
                    paymentAnalyticsInteractor.trackSelectProduct(args.elementId, item.id)
                }
                dependency.checkoutFactory.offer(SessionState.OPEN) // обновляем сессию
                // Offering null clears whatever cards state was pushed for the previous product.
                dependency.cardsFactory.offer(null)
                getPurchaseAction(item)
            }
            is SubscriptionItem -> launch { updateHeader(getSvodProductsUseCase(elementId, elementType)) }
            is Product.ContentProduct.FreePreview -> Unit
        }
    }

    /**
     * onStart raises promoFactory before the request and both branches lower it again.
     * distinctUntilChanged drops an action equal to the one just collected, so a repeated emission
     * neither purchases nor navigates twice.
     */
    fun getPurchaseAction(product: Purchase): Job = launch {
        getPurchaseActionUseCase(elementId, product.id)
            .onStart { dependency.promoFactory.offer(true) }
            .wrapErrors(allErrorConverter)
            .trackAnalyticsError(
                analyticsErrorInteractor,
                elementId = elementId,
                method = ApiMethod.PURCHASE
            )
            .catch { error ->
                dependency.promoFactory.offer(false)
                // The product is kept so that the error's action can ask again.
                paymentAction = PaymentAction.SelectProduct(product)
                // postValue can be called from any thread, which the catch block does not
                // guarantee.
                events.postValue(LiveEvent.ErrorEvent(error))
            }
            .distinctUntilChanged()
            .collect { action ->
                dependency.promoFactory.offer(false)
                // The product is handed to the listener before acting on it, so the next screen
                // can read it.
                dependency.bindingFactory.offer(action.product)
                // For a quiet action this starts purchaseProduct in its own coroutine, so the UI
                // event below is sent without waiting for the purchase.
                onPurchaseAction(action)
                // The converted event is assigned on the main thread, after the navigation or
                // purchase has been started.
                withContext(Dispatchers.Main) { events.value = uiConverter.convertPurchaseAction(action) }
            }
    }

    /**
     * If any product carries a non-null upgradeSubscriptionReturnAmount, the upgrade subtitle is
     * used; for example, amounts null and 300 give true and the upgrade text, while all null gives
     * a null subtitle. The title comes from uiConverter with the current consumptionMode.
     */
    private fun updateHeader(products: List<Product.SubscriptionProduct>) {
        val isSubscriptionUpgrade = products.any { it.upgradeSubscriptionReturnAmount != null }
        val text = when {
            isSubscriptionUpgrade -> resources.getString(R.string.payment_products_subtitle_upgrade)
            else -> null
        }
        // Stores the header for onScreenResumed and posts it, so it can be built off the main
        // thread.
        header = PaymentHeader(
            title = uiConverter.getHeaderTitle(isSubscriptionUpgrade, consumptionMode),
            subtitle = text
        ).also { header -> headerLiveData.postValue(header) }
    }

    /**
     * The element's subscription products in rails, one per subscription; sport products keep
     * the server's order, the others go by subscription period.
     */
    @Suppress("UNCHECKED_CAST")
    val svodProducts: Flow<List<SeparatedSection<Any>>>
        get() = productRepository
            .observeSvodProductList(elementId, elementType, if (args.isSport) null else SubscriptionPeriodComparator() as Comparator<ProductResponse>)
            .map { products -> uiConverter.groupProducts(products, args.isSport) }

    /** The element's own products (free preview, purchase, rent) in rails. */
    val tvodProducts: Flow<List<SeparatedSection<Any>>>
        get() = productRepository.observeProducts(elementId)
            .map { products -> uiConverter.buildTvodGroups(products.filterIsInstance<Product.ContentProduct>(), resources) }

    /** The arguments of the products screen: the element whose products are offered. */
    var paymentArgs: PaymentScreenArgs
        get() = args
        set(value) {
            // Must be assigned before the flows are collected or any click arrives.
            args = value
        }

    /** The product sections of the screen. */
    val paymentProductsFlow: MutableLiveData<Resource<List<SeparatedSection<Any>>>>
        get() = productsLiveData

    /** Events of the screen: an error to show, or what a purchase action turned into. */
    val liveEvents: SingleLiveEvent<LiveEvent>
        get() = events

    /** Fills [liveData] from [flow] for as long as this view model lives. */
    fun <T> collectTo(flow: Flow<T>, liveData: MutableLiveData<Resource<T>>): Job = flow.dispatchTo(liveData)

    /** The screen is shown again: its header comes back. */
    fun onScreenResumed() {
        // Reposts the cached header, which may differ from what headerLiveData holds after a
        // Purchase click emptied it.
        headerLiveData.postValue(header)
    }

    /** A cell of the rails was clicked (the click handlers' name for onItemClicked). */
    fun onProductItemClicked(item: Any) = onItemClicked(item)

    /** The purchase panel's state, as the screen's rails scroll. */
    fun setPurchaseBlockState(state: SessionState) = updateSessionState(state)

    /** A product of the rails got the focus: it is reported to the analytics. */
    fun onProductFocused(item: Any) {
        // Only Purchase cells are reported; other focused cells send nothing.
        if (item is Purchase) {
            launch { paymentAnalyticsInteractor.trackFocusProduct(elementId = elementId, productId = item.id) }
        }
    }

    /** Asks again for the purchase action of [product] (the retry of a failed request). */
    fun selectProduct(product: Purchase): Job {
        // Cleared before the new request, so a value left from the earlier failure cannot be
        // retried twice; the catch in getPurchaseAction sets it again if this attempt fails.
        paymentAction = null
        return getPurchaseAction(product)
    }

    /**
     * Buys [product] with [paymentMethod] without asking the user for anything (a trial, or a
     * free product with the card to be linked); an error is shown with a retry of this purchase.
     */
    fun purchaseProduct(product: Product, paymentMethod: PaymentMethodType): Job = launch {
        // Cleared first for the same reason as in selectProduct; the catch below sets it again on
        // failure.
        paymentAction = null
        purchaseUseCase(elementId, elementType, product, paymentMethod)
            .onStart { dependency.promoFactory.offer(true) }
            .wrapErrors(allErrorConverter)
            .trackAnalyticsError(analyticsErrorInteractor, elementId = elementId, method = ApiMethod.PURCHASE)
            .catch { error ->
                dependency.promoFactory.offer(false)
                // The failure is reported to analytics before the retry is stored and the error is
                // shown.
                paymentAnalyticsInteractor.trackPurchaseError(elementId, product.id, error)
                paymentAction = PaymentAction.QuietPurchase(product, paymentMethod)
                withContext(Dispatchers.Main) {
                    // A ScreenException opens a full error screen with this product and payment
                    // method; any other error becomes an error event on this screen.
                    if (error is ScreenException) {
                        dependency.showPaymentErrorScreen(args, product, paymentMethod, error)
                    } else {
                        events.value = LiveEvent.ErrorEvent(error)
                    }
                }
            }
            .collect { transaction ->
                dependency.promoFactory.offer(false)
                // The transaction's id ties the completion report to this purchase.
                paymentAnalyticsInteractor.trackComplete(elementId, product.id, paymentMethod, transaction.id)
                // Navigation runs on the main thread only after a transaction was emitted.
                withContext(Dispatchers.Main) { dependency.showPurchaseOpener() }
            }
    }

    /**
     * Goes on with a purchase action: a quiet purchase is made at once, the others open the new
     * card screen or the choice of a payment method.
     */
    private fun onPurchaseAction(action: PurchaseAction<Product>) {
        // A Quiet action buys at once with the method it carries; WithNewCard and
        // SelectPaymentMethod navigate in new main-thread coroutines, so this returns without
        // waiting for either.
        when (action) {
            is PurchaseAction.Quiet -> purchaseProduct(action.product, action.paymentMethod)
            is PurchaseAction.WithNewCard -> launch(Dispatchers.Main) {
                // The new card screen is always opened with CREDIT_CARD_AND_LINK, whatever method
                // the action had.
                dependency.showPaymentCheckout(args, action.product, PaymentMethodType.CREDIT_CARD_AND_LINK)
            }
            is PurchaseAction.SelectPaymentMethod -> launch(Dispatchers.Main) {
                // The user picks the payment method on that screen; nothing is bought here.
                dependency.showPaymentMethodsScreen(args, action.product)
            }
        }
    }
}
