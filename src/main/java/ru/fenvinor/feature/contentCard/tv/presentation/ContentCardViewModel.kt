package ru.fenvinor.feature.contentCard.tv.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import ru.fenvinor.feature.common.analytics.trackItemClick
import ru.fenvinor.feature.common.analytics.trackProductEvent
import ru.fenvinor.feature.common.analytics.trackRailEvent
import ru.fenvinor.feature.common.player.PlayerArgs
import ru.fenvinor.feature.contentCard.tv.di.ContentCardDependencies
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.UiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToAbout
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEventChannelDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToInCollections
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToRoles
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToSimilar
import app.about.panel.AboutState
import ru.fenvinor.feature.contentCard.tv.presentation.models.AboutStateWithCard
import app.about.panel.ContentParams
import ru.fenvinor.feature.contentCard.tv.presentation.models.PaymentParams
import app.about.panel.SeasonPanelItem
import ru.fenvinor.feature.contentCard.tv.presentation.models.screens.ContentCardViewModelState
import app.analytics.AnalyticsTracker
import ru.fenvinor.sdk.analytics.events.interaction.InteractionTarget
import app.analytics.interaction.InteractionType
import app.analytics.product.ProductAction
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import app.content.card2.ThumbRating
import ru.fenvinor.sdk.domain.entity.payment.PurchaseResult
import app.eldaren.element.BaseElement
import ru.fenvinor.sdk.domain.eldaren.element.ProductElement
import ru.fenvinor.sdk.domain.eldaren.element.buildId
import app.eldaren.element.RailElement
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import app.contentcard.flow.ContentCardState
import ru.fenvinor.ui.common.converters.AllErrorConverter
import app.image.loader.wrapErrors
import ru.fenvinor.ui.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import java.util.concurrent.atomic.AtomicReference
import toothpick.InjectConstructor
import app.view.extensions.errorKeepingValue
import app.view.extensions.toContentCardArgs
import timber.log.Timber

@InjectConstructor
class ContentCardViewModel(
    private val contentCardFeatureFacade: ContentCardFeatureFacade,
    private val dependencies: ContentCardDependencies,
    private val resources: ResourceManager,
    private val aboutStateUiConverter: UiConverter<ContentCardState<*>, AboutStateWithCard>,
    private val allErrorConverter: AllErrorConverter,
    private val seasonPanelUiConverter: SeasonPanelUiConverter,
    private val convertToAbout: ConvertToAbout,
    private val convertToEpisodes: ConvertToEpisodes,
    private val convertToCinemaDescription: ConvertToCinemaDescription,
    private val convertToEventChannelDescription: ConvertToEventChannelDescription,
    private val convertToSimilar: ConvertToSimilar,
    private val convertToInCollections: ConvertToInCollections,
    private val convertToRoles: ConvertToRoles,
    private val analytics: AnalyticsTracker,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Empty until the first card is loaded. Replaced on each load emission.
     */
    private val currentContentCard: AtomicReference<ContentCardState<*>> = AtomicReference()

    @Volatile
    private lateinit var elementId: String
    @Volatile
    private lateinit var elementType: ElementType
    @Volatile
    private var sourceId: String? = null

    private var bookmarkJob: Job? = null
    private var thumbJob: Job? = null

    // holds failed operation, that should be called again
    @Volatile
    private var loadError: LoadError? = null

    /**
     * Each subtype carries the arguments needed to repeat its failed call.
     */
    sealed class LoadError {
        data class GetContentCardError(val elementId: String, val elementType: ElementType) : LoadError()
        data class SetThumbError(val thumb: ThumbRating) : LoadError()
        data class BookmarkError(val isInBookmark: Boolean) : LoadError()
    }

    private val loadingStateMutable = MutableLiveData<Resource<ContentCardViewModelState>>()
    val loadingState: LiveData<Resource<ContentCardViewModelState>> = loadingStateMutable

    private val seasonPanelsMutable = MutableLiveData<List<SeasonPanelItem>>()
    val seasonPanels: LiveData<List<SeasonPanelItem>> = seasonPanelsMutable

    val errorEvents = SingleLiveEvent<Throwable>()

    val navigationEvents = SingleLiveEvent<ContentParams>()

    // "<ELEMENT_TYPE>/<elementId>" path of the opened card
    private val eldarenSourceUrl by lazy { buildId(elementType.name, elementId) }

    private var railSource : BaseElement? = null
    private var railTarget : BaseElement? = null

    /**
     * Re-runs the last failed operation, choosing among a card load, a thumb change and a bookmark
     * toggle.
     */
    fun retry() {
        when(val loadError = loadError) {
            is LoadError.GetContentCardError -> loadMovie(loadError.elementId, loadError.elementType)
            is LoadError.SetThumbError -> setThumb(loadError.thumb)
            is LoadError.BookmarkError -> addOrRemoveBookmark(loadError.isInBookmark)
            else -> {
                val illegalStateException = IllegalStateException("Trying to retry with loadError = null")
                Timber.e(illegalStateException)
            }
        }
    }

    fun setThumb(thumb: ThumbRating) {

        // Starting a thumb change cancels any running thumb or bookmark request. At most one of
        // these two operations is in flight, and only the latest one can report an error.
        thumbJob?.cancel()
        bookmarkJob?.cancel()

        thumbJob = launch {
            val flow = contentCardFeatureFacade
                .setThumb(elementId, elementType, thumb)
                .onEach {
                    // A successful emission clears the pending retry, so retry is not replayed
                    // after a success.
                    loadError = null
                }
                .wrapErrors(converter = allErrorConverter, hadValue = loadingState.value?.data != null)
                .catch {
                    // On failure, the thumb is kept so that retry can repeat exactly this request.
                    loadError = LoadError.SetThumbError(thumb)
                    errorEvents.postValue(it)
                }

            flow.collect()
        }
    }


    fun addOrRemoveBookmark(isInBookmark: Boolean) {
        // Cancels both jobs, as setThumb does, so a bookmark request and a thumb request never run
        // at the same time.
        bookmarkJob?.cancel()
        thumbJob?.cancel()
        bookmarkJob = launch {
            val applyMod = if (isInBookmark) {
                trackProductEvent(
                    analytics,
                    ProductAction.BAG_REMOVE,
                    ProductElement(elementId, elementType.name, sourceId)
                )
                contentCardFeatureFacade.removeFromBookmark(elementId, elementType)
            } else {
                trackProductEvent(
                    analytics,
                    ProductAction.BAG_ADD,
                    ProductElement(elementId, elementType.name, sourceId)
                )
                contentCardFeatureFacade.addToBookmark(elementId, elementType)
            }

            val flow = applyMod
            .wrapErrors(converter = allErrorConverter, hadValue = loadingState.value?.data != null)
            .catch {
                // Retry replays addOrRemoveBookmark with the stored flag, which is the negation of
                // the flag passed to this call.
                loadError = LoadError.BookmarkError(isInBookmark.not())
                errorEvents.postValue(it)
            }

            flow.collect()
        }
    }

    override fun observeEvents(viewLifecycleOwner: LifecycleOwner) {
        dependencies.purchaseResultEvent.observe(viewLifecycleOwner, Observer<PurchaseResult> {
            onPurchased(it)
        })
    }

    fun sendCardViewed() {
        // Does nothing until a card has been loaded.
        val currentCard = currentContentCard.get() ?: return
        // The episode id is set only for serials. All other content opens without one.
        val episodeId = (currentCard as? ContentCardState.Cinema.Serial)?.currentEpisode?.id
        val buttonTitle = loadingState.value?.data?.about?.state?.button?.title
        dependencies.openPlayer(
            PlayerArgs.Card(
                currentCard.elementId,
                currentCard.elementType,
                currentCard.isFreeContent,
                episodeId,
                currentCard.consumptionMode,
                buttonTitle
            )
        )
    }

    fun onItemClick(item: CatalogueItemBase) {
        // Tracking runs in a coroutine and does not delay navigation.
        launch {
            trackItemClick(analytics, item, eldarenSourceUrl)
        }

        when(item) {
            is CatalogueElement.CollectionElement -> {
                dependencies.openCard(
                    item.id,
                    item.type,
                    item.alias,
                    item.name
                )
            }
            is CatalogueElement.Cinema -> {
                dependencies.openContentCard(item.toContentCardArgs())
            }
            else -> {
                Timber.d("Unknown type of item, check you View layer")
            }
        }
    }

    fun onButtonClick(clickAction: AboutState.ClickAction) {
        when(clickAction) {
            is AboutState.ClickAction.PurchaseAction -> {
                dependencies.openPlayer(
                    PlayerArgs.Element(
                        clickAction.id,
                        clickAction.elementType,
                        clickAction.isFreeContent,
                        clickAction.consumptionMode
                    )
                )

                // The player is opened first. The free purchase runs afterwards, and its errors
                // are swallowed, so a failure neither blocks playback nor reaches errorEvents.
                if(clickAction.isFreeContent) launch {
                    contentCardFeatureFacade.purchaseFreeMovie(clickAction.id)
                        .catch { }
                        .collect()
                }
            }
            is AboutState.ClickAction.WatchChannelAction -> {
                dependencies.openPlayer(
                    PlayerArgs.Element(
                        clickAction.id,
                        clickAction.elementType,
                        clickAction.isFreeContent,
                        null
                    )
                )
            } is AboutState.ClickAction.WatchEventAction -> {
                dependencies.openPlayer(
                    PlayerArgs.Event(
                        clickAction.id,
                        clickAction.elementType,
                        clickAction.isFreeContent,
                        clickAction.isLiveFromStart,
                        clickAction.liveContentType
                    )
                )
            }
            is AboutState.ClickAction.WatchCinemaAction -> {
                // Only DTO and SUBSCRIPTION clicks are tracked as interactions. Other consumption
                // modes skip analytics but still send the purchase request.
                val interactionTarget = when(clickAction.consumptionMode) {
                    ConsumptionMode.DTO -> InteractionTarget.PURCHASE_DTO_BUTTON
                    ConsumptionMode.SUBSCRIPTION -> InteractionTarget.PURCHASE_SUBSCRIPTION_BUTTON
                    else -> null
                }

                if (interactionTarget != null) {
                    // For example, elementType SERIAL with sourceId "abc" gives "serial/abc". A
                    // null sourceId is formatted as the text "null".
                    val blockId = String.format("%s/%s", elementType.name.toLowerCase(), sourceId)
                    analytics.trackInteraction(InteractionType.CLICK, interactionTarget, blockId, blockId)
                }

                // Stored in the SavedStateHandle under PAYMENT_PARAMS_KEY so the payment
                // parameters outlive recreation of this view model. This is set before the
                // purchase request is sent.
                state[PAYMENT_PARAMS_KEY] = PaymentParams(
                    clickAction.id,
                    clickAction.elementType,
                    clickAction.name
                )

                sendPurchaseRequest(
                    clickAction.id,
                    clickAction.elementType,
                    clickAction.consumptionMode
                )
            }
            else -> { }
        }
    }

    fun trackRail(
        item: RailElement,
        source: BaseElement,
        target: BaseElement
    ): Job = launch {
        trackRailEvent(
            analytics,
            item,
            eldarenSourceUrl,
            source,
            target
        )
    }

    fun loadMovie(elementId: String, elementType: ElementType) {

        val loadingFlow = contentCardFeatureFacade.getContentCard(elementId, elementType)
            .wrapErrors(converter = allErrorConverter, hadValue = loadingState.value?.data != null)
            .catch {
                // The requested ids are recorded, not the loaded card's ids, so retry repeats the
                // original request.
                loadError = LoadError.GetContentCardError(elementId, elementType)

                loadingStateMutable.errorKeepingValue(it)
                errorEvents.postValue(it)
            }
            .onEach { card ->
                // the loaded card may point to another element than the requested one
                if (elementId != card.elementId || elementType != card.elementType) {
                    this.elementId = card.elementId
                    this.elementType = card.elementType
                }
            }
            .map { card ->
                currentContentCard.set(card)

                val seasonsToPurchase = (card as? ContentCardState.Cinema.Serial)?.seasonsToPurchase
                if (seasonsToPurchase != null) {
                    // Panels are posted for every card. Non-serials and serials with nothing to
                    // purchase get an empty list, which clears panels left over from a previous
                    // card.
                    seasonPanelsMutable.postValue(seasonPanelUiConverter.convert(seasonsToPurchase, card))
                } else {
                    seasonPanelsMutable.postValue(emptyList())
                }

                val oldState = aboutStateUiConverter.convert(card)
                val action = oldState.state.button?.clickAction

                // Only a WatchCinemaAction button stores payment parameters. For other button
                // actions, the previously saved value is kept.
                if(action is AboutState.ClickAction.WatchCinemaAction) {
                    state[PAYMENT_PARAMS_KEY] = PaymentParams(
                        action.id,
                        action.elementType,
                        action.name
                    )
                }

                // Overwritten on every emission, so product events and the purchase blockId use
                // the sourceId of the most recently loaded card.
                sourceId = card.sourceId

                buildScreenState(
                    card = card,
                    aboutStateWithCard = oldState
                )
            }

        // Emissions and errors of the loading flow are published into loadingState as resources.
        collectAsResource(loadingFlow, loadingStateMutable)
    }

    private fun onPurchased(purchaseResult: PurchaseResult) {
        // The result's content is ignored. Any purchase result reloads the card with the current
        // elementId and elementType so that the button and panels reflect the new access.
        launch {
            loadMovie(elementId, elementType)
        }
    }

    fun sendPurchaseRequest(
        elementId: String,
        elementType: ElementType,
        consumptionMode: ConsumptionMode
    ) {
        dependencies.sendPurchase(
            elementId = elementId,
            elementType = elementType,
            consumptionMode = consumptionMode,
            eldarenSourceUrl = eldarenSourceUrl
        )
    }

    // builds every screen of the card; cinema-only screens stay null for events and channels
    private fun buildScreenState(
        card: ContentCardState<*>,
        aboutStateWithCard: AboutStateWithCard
    ): ContentCardViewModelState {
        // Cinema-only screens, such as similar, collections, roles and the cinema description, are
        // null when the state is not cinema. Episodes are built for serials only. The
        // event/channel description is built for those two kinds only.
        val cinemaState = aboutStateWithCard as? AboutStateWithCard.Cinema
        val cinemaCard = cinemaState?.card
        return ContentCardViewModelState(
            card.name,
            convertToAbout(aboutStateWithCard),
            (aboutStateWithCard as? AboutStateWithCard.Cinema.Serial)?.let { convertToEpisodes(it) },
            when (aboutStateWithCard) {
                is AboutStateWithCard.Event -> convertToEventChannelDescription(aboutStateWithCard)
                is AboutStateWithCard.Channel -> convertToEventChannelDescription(aboutStateWithCard)
                else -> null
            },
            cinemaState?.let { convertToCinemaDescription(it) },
            cinemaCard?.let { convertToSimilar(it) },
            cinemaCard?.let { convertToInCollections(it) },
            cinemaCard?.let { convertToRoles(it) }
        )
    }

    companion object {
        const val PAYMENT_PARAMS_KEY = "PAYMENT_PARAMS_KEY"
    }

}
