/*
 * Drives a TV screen that lists the content of the user's purchased subscriptions, one
 * subscription per page. The list LiveData and the focus LiveData are both built lazily from
 * `trigger`, using factories that receive this view model. loadNextPage posts the sections shown
 * so far plus a skeleton section, then launches loadSelectedItemCoroutine. loadSubscriptionContent
 * fetches one subscription's content and hands each result to SubscriptionContentLoader on a
 * private single-thread context. When that load completes, it places the upgrade offer section,
 * posts displayItems, advances currentPage and reopens paging. displayItems, loadedElements,
 * currentPage and isLoadIdle are shared by all of these steps, and the single thread is closed in
 * onCleared.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.withContext

import app.image.loader.wrapErrors
import app.rail.items.CatalogueElement
import app.ui.visibility.PanelState
import app.subscriptions.ui.factory.ScreenFactory
import app.subscriptions.ui.factory.SubscriptionRouter
import kotlinx.coroutines.CoroutineScope
import app.mapper.trackAnalyticsError
import app.subscription.purchase.SubscriptionExpandingOfferItem as ExpandingOfferItem
import app.subscription.purchase.SubscriptionItem
import app.subscription.purchase.SubscriptionSection
import app.subscriptions.purchased.AtomicFlag
import app.subscriptions.purchased.LoadItemsLiveDataFactory
import app.subscriptions.purchased.loadSelectedItemCoroutine
import app.subscriptions.purchased.SubscriptionContentLoader
import app.subscriptions.purchased.SubscriptionsLoadAction
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveAction
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.analytics.EventMarker
import sdk.api.methods.ApiMethod
import app.eldaren.element.BaseElement
import app.eldaren.element.RailElement
import subscription.model.Subscription
import app.menu.repository.UserInfoRepository
import app.view.extensions.errorWithValue
import app.view.extensions.successWithValue
import app.view.extensions.switchMapLiveData
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter

import toothpick.InjectConstructor
import app.content.flags.ContentTypeState
import app.di.AppScopes
import app.mapper.trackRailAction
import app.rail.items.ContentItem
import app.rail.items.RailItem
import app.table.SelectionMode
import sdk.api.screens.screenPath

@InjectConstructor
class PurchasedSubscriptionViewModel(
    private val dependencies: ScreenFactory,
    val subscriptionsUseCase: SubscriptionsUseCase,
    val userInfoRepository: UserInfoRepository,
    val resources: Marker,
    val allErrorConverter: AllErrorConverter,
    private val purchasedSubscriptionRequestFocusIntent: AtomicFlag,
    val analytics: EventMarker
) : BaseViewModel() {

    /**
     * Passed as-is to trackRailAction on each non-show-all click, so it is reported as null until
     * something sets it.
     */
    var subscriptionRouter: RailElement? = null

    /**
     * While true, every completed load sets the router's focusFlag. repeat sets it, and nothing in
     * this class sets it back to false.
     */
    var notifyOnLoad: Boolean = false

    var selectedElement: Subscription? = null
    /**
     * Counts finished loads: it is incremented once per loadSubscriptionContent completion. It is
     * compared with loadedElements.size to decide whether more pages remain and whether the offer
     * belongs at the end.
     */
    var currentPage: Int = 0
    /**
     * Runs every collected content result on one thread, so SubscriptionContentLoader calls never
     * overlap and keep emission order. It owns that thread until onCleared closes it.
     */
    private val coroutineJob = newFixedThreadPoolContext(1, javaClass.name)

    /**
     * Lazy, so nothing is loaded until the screen first reads this state.
     */
    val subscriptionState: MutableLiveData<Resource<List<SubscriptionSection<Any>>>> by lazy {
        trigger.switchMapLiveData(LoadItemsLiveDataFactory(this) as (Unit) -> MutableLiveData<Resource<List<SubscriptionSection<Any>>>>) as MutableLiveData<Resource<List<SubscriptionSection<Any>>>>
    }

    /**
     * Firing the action calls reloadOnSubscriptionListError, which reloads only while the list is
     * in its error state.
     */
    val listErrorSignal: LiveAction<Unit> = LiveAction(::reloadOnSubscriptionListError)

    val contentItems = SingleLiveEvent<List<SubscriptionSection<Any>>>()

    val focusState by lazy {
        trigger.switchMapLiveData(SubscriptionsLoadAction(this) as (Unit) -> MutableLiveData<String>)
    }

    val loadingState = MutableLiveData<Boolean>()

    val scrollPosition = SingleLiveEvent<Int>()

    /**
     * Reads true while a page load is running, and also initially. So loadNextPage starts nothing
     * until the first loadSubscriptionContent has completed.
     */
    var isLoadIdle: Boolean = true

    private val placeholderItems by lazy {
        CatalogueElement.createPlaceholders(4)
    }

    /**
     * Only ever appended to a posted copy in loadNextPage and never stored in displayItems, so it
     * vanishes when the next full list is posted.
     */
    val placeholderItem =
        SubscriptionSection<Any>(null, items = placeholderItems, isSkeleton = true)

    var currentTitle: String = ""
    /**
     * One entry per page; its size bounds paging in loadNextPage and decides which page counts as
     * the last for the offer.
     */
    var loadedElements: MutableList<SubscriptionItem> = mutableListOf()
    /**
     * The sections accumulated across pages; this list is posted as the success value after each
     * load.
     */
    val displayItems: MutableList<SubscriptionSection<Any>> = mutableListOf()

    fun updateContentItems() {
        // An offer the user has hidden is not shown again
        if (userInfoRepository.upgradeOfferHidden.get()) return
        // True when the user has any active subscription. That, or being on the last page, makes
        // the offer item expanded.
        val sub = userInfoRepository.getActiveSubscriptions(true).isNotEmpty()
        selectedElement?.let { subscription ->
            val secion = SubscriptionSection<Any>(
                items = listOf(
                    ExpandingOfferItem(subscription, sub || currentPage >= loadedElements.size - 1)
                ),
                isHelper = true
            )
            // Index of the offer section already shown, if any
            val placeholderIndex = displayItems.withIndex().firstOrNull { it.value.isHelper }?.index
            // With subscriptions, the offer sits only at the end of the last page. With
            // loadedElements.size 3, pages 2 and above count as last, because 2 >= 3 - 1.
            if (sub) {
                if (currentPage >= loadedElements.size - 1) {
                    if (placeholderIndex != null) {
                        // An existing offer is moved to the end only when its index is also a
                        // valid loadedElements index; otherwise it stays where it is.
                        if (placeholderIndex in loadedElements.indices) {
                            displayItems.removeAt(placeholderIndex)
                            displayItems.add(secion)
                        }
                    } else {
                        displayItems.add(secion)
                    }
                } else {
                    // Before the last page the offer is removed, so it reappears only once paging
                    // reaches the end.
                    if (placeholderIndex != null) displayItems.removeAt(placeholderIndex)
                }
            } else {
                // Without subscriptions the offer is inserted once, right after the first section.
                // It is never moved afterwards, and nothing is inserted while the list is empty.
                if (placeholderIndex == null && displayItems.size >= 1) {
                    displayItems.add(1, secion)
                }
            }
        }
    }

    /**
     * False both when no state has been posted and when the posted data is null or empty. The
     * result is passed to wrapErrors.
     */
    fun hasLoadedContent(): Boolean = subscriptionState.value?.data?.isNotEmpty() ?: false

    /**
     * Gaining focus closes the side panel and losing it opens it. The cast throws if the screen
     * factory is not a SubscriptionRouter.
     */
    fun updateFocusState(hasFocus: Boolean) {
        (dependencies as SubscriptionRouter).config.offer(if (hasFocus) PanelState.CLOSED else PanelState.OPEN)
    }

    // Reload whenever the user's subscriptions change
    init {
        launch(Dispatchers.Main) {
            // buffer(1) keeps a slow refresh from blocking the upstream emitter. The refresh is
            // set on the main thread; the subscriptions are read on the IO threads.
            userInfoRepository.observeUsersActiveSubscriptions(true).flowOn(Dispatchers.IO).buffer(1).collect { refresh() }
        }
    }

    /**
     * The subscription id serves both as the content request id and as the analytics element id;
     * index is forwarded to the loader.
     */
    suspend fun loadSubscriptionContent(subscriptionIdPosition: String, alias: String, index: Int) {
        subscriptionsUseCase.getSubscriptionContent(
            elementId = subscriptionIdPosition
        )
            .trackAnalyticsError(
                analytics,
                BaseElement(
                    subscriptionIdPosition,
                    ElementType.SUBSCRIPTION.name,
                    alias
                ),
                "subscriptions",
                ApiMethod.GET_SUBSCRIPTION_COLLECTION
            )
            .wrapErrors(allErrorConverter, hasLoadedContent())
            .catch { subscriptionState.errorWithValue(it) }
            .onCompletion {
                // onCompletion follows catch, so this block also runs after a failed load: the
                // current sections are posted over the error, the page advances and paging
                // reopens.
                updateContentItems()
                subscriptionState.successWithValue(displayItems)
                // A pending focus request is consumed once: the list scrolls to the top and the
                // flag is cleared.
                if (purchasedSubscriptionRequestFocusIntent.get()){
                    scrollPosition.value = 0
                    purchasedSubscriptionRequestFocusIntent.set(false)
                }
                ++currentPage
                isLoadIdle = false
                if (notifyOnLoad) {
                    (dependencies as SubscriptionRouter).focusFlag.value = true
                }
            }
            .collect {
                // Collection suspends until the loader finishes on the single thread, so each
                // result is fully handled before the next one.
                withContext(coroutineJob, SubscriptionContentLoader(it, this@PurchasedSubscriptionViewModel, index, null) as suspend CoroutineScope.() -> Unit)
            }
    }

    fun loadNextPage() {
        // Example: with 3 loaded elements, currentPage 1 and no load running, a load starts; at
        // currentPage 3, or while isLoadIdle is true, nothing happens.
        if (currentPage < loadedElements.size && isLoadIdle.not()) {
            // Set before launching, so repeated scroll callbacks cannot start a second load.
            isLoadIdle = true
            subscriptionState.successWithValue(
                displayItems + placeholderItem
            )
            launch { loadSelectedItemCoroutine() }
        }
    }

    private fun reloadOnSubscriptionListError() {
        // Only an error state triggers the reload; in any other state the signal is ignored.
        if (subscriptionState.value is Resource.Error) {
            refresh()
        }
    }

    /**
     * The subscriptions router that this screen was given as its screen factory.
     */
    val router: SubscriptionRouter
        get() = dependencies as SubscriptionRouter

    /**
     * The purchase results that the payment screens post in the TV scope; a finished
     * subscription purchase opens its details over this screen.
     */
    val contentTypeState: ContentTypeState
        get() = AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState::class.java, null)

    /**
     * The sections shown now, to be posted again after the offer section changed.
     */
    val currentItems: List<SubscriptionSection<Any>>
        get() = displayItems.toList()

    /**
     * Set by the error screen's retry: true starts the list over, which shows its placeholders
     * while it loads.
     */
    var showProgress: Boolean = false
        set(value) {
            field = value
            // Every assignment of true reloads, even when the value was already true; false only
            // stores the value.
            if (value) refresh()
        }

    /**
     * Drops the upgrade offer section, once the user has hidden it.
     */
    fun refreshOffers() {
        if (userInfoRepository.upgradeOfferHidden.get()) {
            // Removes every helper section, not just the first, though displayItems is not posted
            // here.
            displayItems.removeAll { it.isHelper }
        }
    }

    /**
     * Retry of the inline error: the screen takes the focus back once the list has loaded.
     */
    fun repeat() {
        notifyOnLoad = true
        refresh()
    }

    /**
     * Reports a click on a cell: the redirect to the item's type and alias, and, except for a
     * show-all tile, the select action of the rail.
     */
    fun trackClick(item: ContentItem) {
        // The redirect is reported under currentTitle, which stays empty until something sets it.
        analytics.trackRedirect(currentTitle, screenPath(item.type.name, item.alias))
        if (item !is RailItem.ShowAllItem) {
            analytics.trackRailAction(SelectionMode.SELECT, "subscriptions", subscriptionRouter)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Called after the base cleanup, releasing the single thread this view model created.
        coroutineJob.close()
    }

    companion object
}
