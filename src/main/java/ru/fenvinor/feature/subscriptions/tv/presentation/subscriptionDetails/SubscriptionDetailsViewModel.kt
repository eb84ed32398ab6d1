package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.mapper.trackAnalyticsError
import app.rail.model.SubscriptionDetailsRailItems
import app.subscriptions.ui.factory.ScreenFactory
import sdk.api.methods.ApiMethod
import app.eldaren.element.BaseElement
import app.main.sdk.domain.entity.product.model.PurchaseItemProduct
import app.main.sdk.domain.entity.purchase.PurchaseActionType
import app.image.loader.wrapErrors
import app.main.ui.purchase.model.PurchaseProduct.SubscriptionPurchase
import app.rail.items.CatalogueItemBase
import app.rail.items.ContentItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.Cinema
import app.rail.items.CatalogueElement.Collection2
import app.rail.items.RowItem
import app.rail.items.ShowAllItem
import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.view.extensions.successWithValue
import app.view.extensions.takeFirstItem
import app.view.extensions.toContentCardArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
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

    fun loadListItems() = launch {
        // Every emission re-enables purchasing before conversion. A later emission also re-enables
        // it after a click disabled it.
        subscriptionDetailsInteractor.observeSubscriptionDetails()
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
                catalogueItem.label, catalogueItem.name
            )
            is RowItem -> limitEvent.limit(catalogueItem.rowId)
            is SmallSportCollectionItem -> {
                dependency.openSportCollection(catalogueItem.contentId)
            }
        }
    }

    /**
     * A null product is passed on as a null productId. purchaseEnabled turns false before the
     * first request is made.
     */
    fun onProductClicked(product: SubscriptionPurchase?) = launch {
        subscriptionDetailsInteractor.getSubscriptionPurchase(
            productId = product?.id,
            from = if (isFromSettings) PurchaseActionType.SETTINGS_SUBSCRIPTION else PurchaseActionType.SUBSCRIPTION
        ).onStart { purchaseEnabled.value = false }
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
            is ViewState.QuietPurchase ->
                subscriptionDetailsInteractor.purchaseQuietly(
                    state.product,
                    state.method
                )
            else -> loadListItems()
        }
    }

    /**
     * False while pages holds no value yet or an empty rail list. It is read once, when each flow
     * chain is built, not again per emission.
     */
    private fun hasItems() =
        pages.value?.data?.items?.isNotEmpty() ?: false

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
