/*
 * Shows sport rails and keeps them current with live on-air data, and runs the purchase,
 * activation and playback flow started from a rail item. On-air collections pass through a
 * presenter and then through converters. These rewrite the matching rail items in place, and the
 * indexes of the changed rows are published for the screen to redraw. The item being bought is
 * saved in the SavedStateHandle before the payment screen opens. When the purchase result arrives,
 * that item is read back, and it either starts phone activation or raises a success event. Each of
 * those one-shot waits keeps a single job that is cancelled before it is replaced.
 */
package app.sport.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.activation.ActivationState
import app.activation.phone.LiveContentState
import app.activation.phone.PhoneChangeState
import app.analytics.EventMarker
import app.billing.product.Product
import app.catalogue.state.ContentItem
import app.catalogue.state.LiveContent
import app.catalogue.state.PlayableContent
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.onair.LiveEvent
import app.domain.onair.SportCollection
import app.feature.api.track.LiveElement
import app.hover.api.RailStateView
import app.hover.api.SportItemsUpdateDelegate
import app.mapper.toEldarenAction
import app.navigation.actions.ContentAction
import app.mapper.toEldarenElement
import app.menu.repository.OnAirRepository
import app.recycler.rail.row.ItemsProvider
import app.rail.items.LiveContentItem
import app.rail.items.SportsMatchItem
import app.settings.tv.SettingsTabProvider
import app.sport.analytics.ShowcaseView
import app.sport.model.Identifiable
import app.sport.model2.PurchasingModel
import app.sport.presenter.SportConverters
import app.tv.items.EventItem
import app.tv.items.GameItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.sdk.data.repository.OnAirRepositoryImpl
import ru.fenvinor.sdk.domain.entity.ActivationRule
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv

/**
 * Subclasses provide the current rows and the root reload. Click and impression tracking declared
 * by ShowcaseView is delegated to clickDelegate.
 */
abstract class ShowcaseViewModel (
    val dependencies: SettingsTabProvider,
    protected val modelConverter: SportUiModelConverter,
    val collectionConverter: SportUiCollectionConverterTv,
    val sportFeatureInteractor: SportFeatureInteractor,
    @JvmField val analytics: EventMarker,
    private val onAirRepository: OnAirRepository,
    private val clickDelegate: ShowcaseView,
    private val stateHandle: SavedStateHandle,
) : BaseViewModel(), RailStateView, ShowcaseView by clickDelegate {

    /**
     * Each job is cancelled before a new one is stored, so at most one on-air stream, one
     * activation wait and one success wait run at a time.
     */
    protected var onAirJob: Job? = null
    private var activationJob: Job? = null
    private var successJob: Job? = null

    /**
     * Passed to isAllowedAt when a catalogue item is clicked; it stays 0 unless a subclass sets
     * it.
     */
    protected var accountId = 0L

    /**
     * Receives, from the on-air stream, the set of row indexes whose items were rewritten. An
     * empty set means nothing changed.
     */
    @JvmField
    val rowUpdates = MutableLiveData<Resource<Set<Int>>>()

    @JvmField
    val activationEvent = SingleLiveEvent<ActivationState.ActivateSport>()

    val successEvent = SingleLiveEvent<ActivationState.ActivateSport>()

    /**
     * Row indexes touched by a score refresh in showError; it is set only when the set is
     * non-empty.
     */
    @JvmField
    val changedRows = MutableLiveData<Set<Int>>()

    abstract fun getCurrentRows(): List<ItemsProvider<Any>>

    /**
     * The presenter is built on first access. Its score check asks the interactor on every call,
     * so a changed setting takes effect at the next update.
     */
    private val presenterHolder = lazy {
        SportItemsUpdateDelegate(this) { sportFeatureInteractor.isSportScoreEnabled() }
    }

    internal val presenter by presenterHolder

    /**
     * Its score provider reads the setting on each call instead of caching it.
     */
    private val rowUpdater = SportConverters(
        collectionConverter = collectionConverter,
        modelConverter = modelConverter,
        scoreVisibilityProvider = ShowScoreAllowedFunction(sportFeatureInteractor)
    )

    /** The screen's address for the analytics and the payment screen it opens. */
    val sourceUrl = MutableLiveData<String>()

    fun getScreenPath(): MutableLiveData<String> = sourceUrl

    abstract fun reloadRootCollection()

    /** The set of on-air items changed (or a purchase came back): the rows are loaded anew. */
    override fun showEmpty() {
        reloadRootCollection()
    }

    @JvmName("dispatchFlowTo")
    protected fun <T> dispatchTo(flow: Flow<T>, liveData: MutableLiveData<Resource<T>>): Job =
        flow.dispatchTo(liveData)

    override fun onCleared() {
        presenter.cancel()
        presenter.coroutineContext.cancel()
        super.onCleared()
    }

    /**
     * Any earlier on-air stream is cancelled first, so two streams never write rows at once. The
     * repository must be an OnAirRepositoryImpl, or the cast throws.
     */
    override fun showContent() {
        onAirJob?.cancel()
        onAirJob = dispatchTo(
            OnAirItemsFlow(
                (onAirRepository as OnAirRepositoryImpl).getOnAir(tournamentId = ""),
                this
            ),
            rowUpdates
        )
    }

    override fun showError() {
        // Returns early when no row changed, so observers never see an empty update.
        val updateBundle = rowUpdater.updateScore(getCurrentRows()).takeIf { it.isNotEmpty() } ?: return
        changedRows.value = updateBundle
    }

    /**
     * On every purchase result, the rows are reloaded first. The saved item is then checked: if
     * none was saved by openPurchaseScreen or startActivationAndSubscribe, nothing else happens. A
     * result that carries the phone activation rule starts activation. Any other result emits
     * success with the subscription product, or null when the product is not a subscription. It
     * then waits for the content-selected state.
     */
    fun observePurchase(viewLifecycleOwner: LifecycleOwner) {
        dependencies.viewModelFactory
            .observe(viewLifecycleOwner) { info ->
                showEmpty()
                val model = stateHandle.get<PurchasingModel>(KEY_PURCHASING_MODEL)
                if (model != null) {
                    val product = info.product as? Product.SubscriptionProduct
                    if (info.transactionInfo.activationRules.contains(ActivationRule.EPL_2019_RU_PHONE)) {
                        startActivationAndSubscribe(model, product)
                    } else {
                        successEvent.value = ActivationState.ActivateSport(
                            elementId = model.id,
                            elementType = model.type,
                            productSvod = product
                        )
                        subscribeToSuccessActions()
                    }
                }
            }
    }

    /**
     * For example, an allowed item that is live and replayable but not on air opens the player as
     * PREVIEW_SHORT. An allowed live item that is neither on air nor replayable does nothing, and
     * no analytics is sent.
     */
    fun onCatalogueItemClick(catalogueItem: LiveContent) =
        if (!catalogueItem.isAllowedAt(accountId)) {
            openPurchaseScreen(
                item = catalogueItem,
                consumptionMode = null,
                isPurchaseInfoEnabled = true
            )
            analytics.trackBannerView(ContentAction.INIT_PURCHASE, catalogueItem.toEldarenElement())
        } else {
            if (!catalogueItem.isLive()) {
                startActivationAndSubscribe(PurchasingModel(catalogueItem.id, catalogueItem.type), null)
                analytics.trackBannerView(ContentAction.ACTIVATE, catalogueItem.toEldarenElement())
            } else {
                val type = when {
                    catalogueItem.isOnAir() -> catalogueItem.liveContentType
                    catalogueItem.isReplayable() -> LiveContentType.PREVIEW_SHORT
                    else -> null
                }
                type?.let {
                    openPlayer(catalogueItem, it)
                }
            }
        }

    fun openPurchaseScreen(
        item: ContentItem,
        consumptionMode: ConsumptionMode?,
        isPurchaseInfoEnabled: Boolean
    ) {
        // Saved before leaving, so the purchase result handled in observePurchase can find which
        // item was bought, even after the process is recreated.
        stateHandle[KEY_PURCHASING_MODEL] = PurchasingModel(item.id, item.type)
        dependencies.openPayment(
            item.id,
            item.type,
            consumptionMode,
            sourceUrl.value ?: "",
            isPurchaseInfoEnabled
        )
    }

    private fun openPlayer(item: PlayableContent, liveContentType: LiveContentType) {
        // Items whose content type allows a restart get the from-start element, but it still opens
        // at the live position because fromStart is false.
        val liveElement = if (liveContentType.isRestartAvailable()) {
            LiveElement.LiveFromStartElement(
                id = item.id,
                elementType = item.type,
                liveContentType = liveContentType,
                fromStart = false,
                isFreeContent = item.isFree()
            )
        } else {
            LiveElement.SimpleLiveElement(
                id = item.id,
                elementType = item.type,
                liveContentType = liveContentType,
                isFreeContent = item.isFree()
            )
        }
        dependencies.openSportPlayer(liveElement)
        analytics.trackBannerView(liveContentType.toEldarenAction(), item.toEldarenElement())
    }

    private fun startActivationAndSubscribe(
        item: PurchasingModel,
        product: Product.SubscriptionProduct?
    ) {
        // Stored again here because this path can start from a click without going through the
        // payment screen.
        stateHandle[KEY_PURCHASING_MODEL] = item
        activationEvent.value = ActivationState.ActivateSport(
            elementId = item.id,
            elementType = item.type,
            productSvod = product
        )
        activationJob?.cancel()
        // Handles only the first value from the settings flow, because the collector cancels its
        // own job. Only a new phone entry reloads the rows and moves on to waiting for success.
        activationJob = launch {
            dependencies.settingsStore
                .flow()
                .collect {
                    activationJob?.cancel()
                    if (it is PhoneChangeState.NewPhoneEntered) {
                        showEmpty()
                        subscribeToSuccessActions()
                    }
                }
        }
    }

    private fun subscribeToSuccessActions() {
        successJob?.cancel()
        // Like the activation wait, it reacts to the first preferences value only. The success
        // event is re-emitted with phoneActivationPassed set only if one was set earlier;
        // otherwise the copy is null and nothing is posted.
        successJob = launch {
            dependencies.preferences
                .flow()
                .collect {
                    successJob?.cancel()
                    if (it is LiveContentState.LiveContentSelected) {
                        // The current value is read and re-posted on the main dispatcher.
                        this@ShowcaseViewModel.launch(context = Dispatchers.Main) {
                            successEvent
                                .value
                                ?.copy(phoneActivationPassed = true)
                                ?.let { successEvent.postValue(it) }
                        }
                    }
                }
        }
    }

    /**
     * A named function object for SportConverters. Each call asks the interactor again.
     */
    private class ShowScoreAllowedFunction(private val interactor: SportFeatureInteractor) : () -> Boolean {

        override fun invoke(): Boolean = interactor.isSportScoreEnabled()
    }

    /**
     * A cold flow: each collection of it collects the source anew and maps every SportCollection
     * to a set of changed row indexes.
     */
    private class OnAirItemsFlow(
        private val source: Flow<SportCollection>,
        private val viewModel: ShowcaseViewModel
    ) : Flow<Set<Int>> {

        override suspend fun collect(collector: FlowCollector<Set<Int>>) {
            source.collect(OnAirItemsCollector(collector, this))
        }

        private class OnAirItemsCollector(
            private val collector: FlowCollector<Set<Int>>,
            private val flow: OnAirItemsFlow
        ) : FlowCollector<SportCollection> {

            /**
             * When the presenter reports no change, or either the rows or the new items are empty,
             * an empty set is emitted. Otherwise each new item is looked up by id in every row.
             * The first matching item in each row is rewritten, and that row's index is recorded.
             * For example, with row 0 holding A and B, row 1 holding B, and new items [B], the
             * emitted set is {0, 1}.
             */
            override suspend fun emit(value: SportCollection) {
                var filteredByIndexes: Set<Int> = emptySet()
                if (flow.viewModel.presenter.updateItems(value)) {
                    with(flow.viewModel.rowUpdater) {
                        val rows = flow.viewModel.getCurrentRows()
                        val newItems = flow.viewModel.presenter.items.orEmpty()
                        if (rows.isNotEmpty() && newItems.isNotEmpty()) {
                            val changedIndexes = LinkedHashSet<Int>()
                            // The emitted set is the same mutable set that is filled below, so it
                            // holds every index by the time emit runs.
                            filteredByIndexes = changedIndexes
                            newItems.forEach { newItem ->
                                for ((index, row) in rows.withIndex()) {
                                    // rows that lack the item are skipped
                                    val oldItem = row.items
                                        .firstOrNull { it is Identifiable<*> && it.id == newItem.id }
                                        ?: continue
                                    // The index is recorded even if the old item's type matches
                                    // none of the branches below and so stays unchanged.
                                    changedIndexes.add(index)
                                    when {
                                        newItem is Game -> {
                                            if (oldItem is GameItem) {
                                                // A GameItem merges the new data into its existing
                                                // game and keeps its neighbours. A SportsMatchItem
                                                // is converted from the new game alone.
                                                val newGame = oldItem.game.transform(newItem)
                                                val item = modelConverter.convertGame(
                                                    game = newGame,
                                                    isShowScoreEnabled = scoreVisibilityProvider.invoke(),
                                                    neighborsFeatured = oldItem.children
                                                )
                                                oldItem.update(item)
                                            } else if (oldItem is SportsMatchItem) {
                                                val item = collectionConverter.convertGame(
                                                    game = newItem,
                                                    isShowScoreEnabled = scoreVisibilityProvider.invoke()
                                                )
                                                oldItem.update(item)
                                            }
                                        }
                                        newItem is LiveEvent -> {
                                            if (oldItem is EventItem) {
                                                val event = oldItem.event.transform(newItem)
                                                val item = modelConverter.convertEvent(event = event)
                                                oldItem.update(item)
                                            } else if (oldItem is LiveContentItem) {
                                                val item = collectionConverter.convertEvent(event = newItem)
                                                oldItem.update(item)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                collector.emit(filteredByIndexes)
            }
        }
    }

    private companion object {
        /**
         * The SavedStateHandle key shared by the purchase, activation and result paths.
         */
        const val KEY_PURCHASING_MODEL = "key_purchasing_model"
    }
}
