package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.mapper.trackAnalyticsError
import app.rail.model.SubscriptionDetailsRailItems
import app.subscriptions.ui.factory.ScreenFactory
import app.subscriptions.ui.factory.SubscriptionRouter
import app.content.card.ContentCardArgs
import app.subscription.purchase.model.PurchaseItem
import app.subscription.purchase.SubscriptionPurchaseRow
import sdk.api.methods.ApiMethod
import app.eldaren.element.BaseElement
import app.billing.product.Product as PurchaseItemProduct
import app.domain.payment.ProductType as PurchaseActionType
import app.image.loader.wrapErrors
import app.sport.product.Purchase.SubscriptionPurchase
import app.rail.items.CatalogueItemBase
import app.rail.items.ContentItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.CatalogueElement.Cinema
import app.rail.items.CatalogueElement.Collection2
import app.rail.items.RailItem.RowItem
import app.rail.items.RailItem.ShowAllItem
import app.view.extensions.errorKeepingValue as errorState
import app.view.extensions.loadingWithValue as loadingState
import app.view.extensions.successWithValue
import app.view.extensions.takeFirstItem
import app.view.extensions.toContentCardArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters.SubscriptionDetailsUiConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.SubscriptionDetailsInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
internal class SubscriptionDetailsViewModel(
    private val subscriptionDetailsInteractor: SubscriptionDetailsInteractor,
    private val dependency: ScreenFactory,
    private val allErrorConverter: AllErrorConverter,
    private val uiConverter: SubscriptionDetailsUiConverter,
    val analyticsHelper: SubscriptionDetailsAnalyticsHelper
) : BaseViewModel() {

    val pages = MutableLiveData<Resource<SubscriptionDetailsRailItems>>()

    val limitEvent = SingleLiveEvent<Int>()
    val purchaseEnabled = MutableLiveData<Boolean>()
    /**
     * Resolved once at construction from the converter argument, so later argument changes don't
     * affect it.
     */
    val sportFooter: String =
        uiConverter.resources.getFormattedString(
            R.string.subscription_details_purchase_sport_footer,
            uiConverter.argument.footerArg
        )

    /**
     * Volatile because it may be written from another thread than the one calling handleViewState.
     */
    @Volatile
    var viewState: ViewState? = null

    /**
     * Selects the SETTINGS_SUBSCRIPTION action type for purchases when true.
     */
    var isFromSettings = false

    fun loadListItems() = launch(Dispatchers.Main) {
        // Every emission re-enables purchasing before conversion. A later emission also re-enables
        // it after a click disabled it. The screen's LiveData are set on the main thread, the
        // details are loaded on the IO threads.
        subscriptionDetailsInteractor.observeSubscriptionDetails()
            .flowOn(Dispatchers.IO)
            .onEach { purchaseEnabled.value = true }
            .map { uiConverter.convert(it) }
            .trackAnalyticsError(
                analytics = analyticsHelper.analytics,
                element = BaseElement(
                    analyticsHelper.pageTitle,
                    ElementType.SUBSCRIPTION.name,
                    analyticsHelper.sourceTitle
                ),
                eldarenSourceUrl = analyticsHelper.eldarenSourceUrl,
                errorMethod = ApiMethod.INIT_SUBSCRIPTION_DETAILS
            )
            .wrapErrors(allErrorConverter, hasItems())
            .catch { pages.errorState(it) }
            .collect { pages.successWithValue(it) }
    }

    /**
     * Always returns true after asking the factory to refresh.
     */
    fun retry(): Boolean {
        dependency.refresh()
        return true
    }

    /** The retry of the screen's error (the error view's repeat action). */
    fun repeat() {
        loadListItems()
    }

    fun onContentItemClicked(catalogueItem: CatalogueItemBase) {
        // Click analytics runs in its own coroutine, so navigation below doesn't wait for it.
        launch {
            analyticsHelper.onContentItemClick(catalogueItem)
        }
        // Item types not listed here are ignored without action.
        when (catalogueItem) {
            is Cinema -> dependency.openFilm(catalogueItem.toContentCardArgs())
            is ShowAllItem, is Collection2 -> dependency.openElement(
                (catalogueItem as ContentItem).id, ElementType.COLLECTION,
                catalogueItem.alias, catalogueItem.name
            )
            is RowItem -> limitEvent.limit(catalogueItem.rowId)
            is SmallSportCollectionItem -> {
                dependency.openSportCollection(catalogueItem.id)
            }
            else -> Unit
        }
    }

    /**
     * A null product is passed on as a null productId. purchaseEnabled turns false before the
     * first request is made.
     */
    fun onProductClicked(product: SubscriptionPurchase?) = launch(Dispatchers.Main) {
        subscriptionDetailsInteractor.getSubscriptionPurchase(
            productId = product?.id,
            from = if (isFromSettings) PurchaseActionType.SETTINGS_SUBSCRIPTION else PurchaseActionType.SUBSCRIPTION
        ).flowOn(Dispatchers.IO)
            .onStart { purchaseEnabled.value = false }
            .wrapErrors(allErrorConverter, hasItems())
            .catch { pages.errorState(it) }
            .trackAnalyticsError(
                analytics = analyticsHelper.analytics,
                element = BaseElement(
                    analyticsHelper.pageTitle,
                    ElementType.SUBSCRIPTION.name,
                    analyticsHelper.sourceTitle
                ),
                eldarenSourceUrl = analyticsHelper.eldarenSourceUrl,
                errorMethod = ApiMethod.INIT_SUBSCRIPTION_DETAILS
            )
            .takeFirstItem()
            .collect { purchaseResult ->
                pages.loadingState()
                // Navigation is forced onto the main dispatcher whatever context the collect runs
                // on.
                withContext(Dispatchers.Main) {
                    dependency.openPurchase(purchaseResult)
                }
            }
    }

    /**
     * Reads viewState once into a local so a concurrent write can't change the branch midway. A
     * null or Idle state falls through to a plain list load.
     */
    fun handleViewState() {
        when (val state = viewState) {
            is ViewState.ProductClicked -> onProductClicked(state.product)
            is ViewState.QuietPurchase -> launch(Dispatchers.Main) {
                subscriptionDetailsInteractor.purchaseQuietly(
                    state.product,
                    state.method
                ).flowOn(Dispatchers.IO)
                    .catch { pages.errorState(it) }
                    .collect { loadListItems() }
            }
            else -> loadListItems()
        }
    }

    /**
     * False while pages holds no value yet or an empty rail list. It is read once, when each flow
     * chain is built, not again per emission.
     */
    private fun hasItems() =
        pages.value?.data?.items?.isNotEmpty() ?: false


    /** The interactor of the shown subscription; the screen sets which subscription, and for which element, it shows. */
    val detailsInteractor: SubscriptionDetailsInteractor
        get() = subscriptionDetailsInteractor

    /** The rails of the screen, their loading and their error. */
    val detailsState: LiveData<Resource<SubscriptionDetailsRailItems>>
        get() = pages

    /** The rail row the screen is asked to move to (the row a to-start tile names). */
    val railPositionEvent: LiveData<Int>
        get() = limitEvent

    /** Whether the sport purchase footer shows: only while the products of a sport subscription hold the focus. */
    val sportFooterVisibility = MutableLiveData<Boolean>()

    /** The sport purchase footer's text. */
    val sportFooterText: String
        get() = sportFooter

    /**
     * The screen is shown inside the settings (an inner screen): its purchases are made from the
     * settings.
     */
    var isInnerScreen: Boolean
        get() = isFromSettings
        set(value) {
            isFromSettings = value
        }

    /** Loads the screen, going on with a product click or a quiet purchase that is pending. */
    fun load() = handleViewState()

    /** The retry of the screen's error: the rails are loaded again. */
    fun onRetry() {
        loadListItems()
    }

    /** Back leaves the screen. */
    fun onBackPressed() {
        dependency.refresh()
    }

    /** A card of the best content rail was clicked. */
    fun onItemClick(item: CatalogueItemBase) = onContentItemClicked(item)

    /** A product was chosen (null: the subscription itself is bought). */
    fun onItemClick(product: SubscriptionPurchase?) {
        onProductClicked(product)
    }

    /** The focus moved to the rail row [position]. */
    fun onRailPositionChanged(position: Int) {
        val row = pages.value?.data?.items?.getOrNull(position)
        sportFooterVisibility.value = subscriptionDetailsInteractor.isSport && row is SubscriptionPurchaseRow<*>
    }

    sealed class ViewState {

        object Idle : ViewState()

        data class ProductClicked(val product: SubscriptionPurchase?) : ViewState()

        data class QuietPurchase(
            val product: PurchaseItemProduct,
            val method: PaymentMethodType
        ) : ViewState()
    }

    companion object
}

/** Asks the screen to show at most the rail row [rowId] (the row the show-all tile stands in). */
private fun SingleLiveEvent<Int>.limit(rowId: Int) = postValue(rowId)

// The subscriptions' screen factory is their router (SubscriptionsMediatorImpl creates it), whose
// routes the screen takes.
private fun ScreenFactory.refresh() = (this as SubscriptionRouter).refresh()

private fun ScreenFactory.openFilm(args: ContentCardArgs) = (this as SubscriptionRouter).openFilm(args)

private fun ScreenFactory.openElement(id: String, type: ElementType, alias: String, name: String) =
    (this as SubscriptionRouter).openElement(id, type, alias, name)

private fun ScreenFactory.openSportCollection(id: String) = (this as SubscriptionRouter).openSportCollection(id)

private fun ScreenFactory.openPurchase(item: PurchaseItem) = (this as SubscriptionRouter).openPurchase(item)
