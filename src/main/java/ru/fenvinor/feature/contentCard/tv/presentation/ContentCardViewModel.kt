/*
 * Drives a TV content card screen. loadMovie collects the facade's card flow and keeps the newest
 * card in currentContentCard. For each card it posts season panels, stores purchase params in the
 * saved state and maps the card into a UiContentCard that reaches loadingState. Click and focus
 * handlers turn the card's button actions, rail items, genres, persons and episodes into calls on
 * ContentCardNavigationApi, and send analytics through the AnalyticsTracker helpers at the bottom.
 * Bookmark and thumb changes run as jobs that cancel each other, and a failed load, thumb or
 * bookmark call is kept in loadError for retry to repeat. elementId and elementType must be set
 * before bookmark, thumb, purchase or tracking calls read them, and observeEvents ties purchase
 * results to a reload of the card.
 */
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
import app.analytics.list.ContainerType
import app.analytics.list.ListAction
import app.eldaren.element.CacheKeys
import app.table.SelectionMode
import app.feature.api.track.PlaybackElement
import app.contentcard.navigation.ContentCardNavigationApi
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter
import app.tv.card.mapper.ContentCardStateMapper
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToAbout
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEventChannelDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToInCollections
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToRoles
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToSimilar
import app.about.panel.AboutState
import app.about.panel.AboutCard
import app.about.panel.ContentParams
import ru.fenvinor.feature.contentCard.tv.presentation.models.PaymentParams
import app.about.panel.SeasonPanelItem
import app.payment.success.model.tabs.UiContentCard
import app.analytics.AnalyticsTracker
import app.analytics.interaction.PurchaseButton
import app.analytics.interaction.InteractionType
import app.analytics.product.ProductAction
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import app.content.card2.ContentCard.ThumbRating
import app.content.card2.ContentCard
import app.domain.payment.PurchaseCompleteInfo
import app.eldaren.element.BaseElement
import app.eldaren.element.RailElement
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import app.contentcard.flow.ContentCardState
import ru.fenvinor.ui.common.converters.AllErrorConverter
import app.image.loader.wrapErrors
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import java.util.concurrent.atomic.AtomicReference
import toothpick.InjectConstructor
import app.view.extensions.errorKeepingValue
import app.view.extensions.toContentCardArgs
import timber.log.Timber

/**
 * Holds the screen's state between UI calls; in this class the SavedStateHandle is only written,
 * always under PAYMENT_PARAMS_KEY.
 */
@InjectConstructor
class ContentCardViewModel(
    private val contentCardFeatureFacade: ContentCardFeatureFacade,
    private val dependencies: ContentCardNavigationApi,
    private val resources: ResourceManager,
    private val aboutStateUiConverter: ContentCardStateMapper<ContentCardState<*>, *>,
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
     * Null until loadMovie maps its first card, then the newest card; sendCardViewed,
     * onTrailerButtonClick and onEpisodeClick return without effect while it is null.
     */
    private val currentContentCard: AtomicReference<ContentCardState<*>> = AtomicReference()

    /**
     * Public lateinit: reading it before anything assigns it throws. loadMovie writes it only when
     * the loaded card's id differs from the requested one, so when the ids match it keeps whatever
     * value it already had.
     */
    @Volatile
    lateinit var elementId: String
    /**
     * Follows the same rule as elementId and is rewritten together with it.
     */
    @Volatile
    lateinit var elementType: ElementType
    /**
     * The loaded card's alias, set for every card in loadMovie; before that it is null, so the
     * purchase blockId reads like "season/null" and bookmark events carry a null third field.
     */
    @Volatile
    private var sourceId: String? = null

    /**
     * Both job fields are cancelled at the start of setThumb and addOrRemoveBookmark, so a new
     * thumb or bookmark request stops whichever of the two was still running.
     */
    private var bookmarkJob: Job? = null
    private var thumbJob: Job? = null

    // holds failed operation, that should be called again
    @Volatile
    private var loadError: LoadError? = null

    /**
     * Each case carries exactly what its call needs to run again: the ids for loadMovie, the
     * rating for setThumb, the bookmark flag for addOrRemoveBookmark.
     */
    sealed class LoadError {
        data class GetContentCardError(val elementId: String, val elementType: ElementType) : LoadError()
        data class SetThumbError(val thumb: ThumbRating) : LoadError()
        data class BookmarkError(val isInBookmark: Boolean) : LoadError()
    }

    /**
     * Fed by loadMovie through dispatchTo; whether it already holds a card is passed to every
     * wrapErrors call as its second argument.
     */
    private val loadingStateMutable = MutableLiveData<Resource<UiContentCard>>()
    val loadingState: LiveData<Resource<UiContentCard>> = loadingStateMutable

    private val seasonPanelsMutable = MutableLiveData<List<SeasonPanelItem>>()
    val seasonPanels: LiveData<List<SeasonPanelItem>> = seasonPanelsMutable

    /**
     * Every failure caught in loadMovie, setThumb or addOrRemoveBookmark is posted here after
     * loadError is recorded.
     */
    val errorEvents = SingleLiveEvent<Throwable>()

    val navigationEvents = SingleLiveEvent<ContentParams>()

    /** The card's navigation; the screen goes back through it. */
    val navigator: ContentCardNavigationApi get() = dependencies

    // "<ELEMENT_TYPE>/<elementId>" path of the opened card
    private val eldarenSourceUrl by lazy { CacheKeys.cardElementKey(elementType.name, elementId) }

    private var railSource : BaseElement? = null
    private var railTarget : BaseElement? = null

    fun retry() {
        // The volatile field is read once into a local, so the branches smart-cast on a value that
        // cannot change under them.
        when(val loadError = loadError) {
            is LoadError.GetContentCardError -> loadMovie(loadError.elementId, loadError.elementType)
            is LoadError.SetThumbError -> setThumb(loadError.thumb)
            is LoadError.BookmarkError -> addOrRemoveBookmark(loadError.isInBookmark)
            else -> {
                // With nothing recorded the call only logs this exception; no request is repeated.
                val illegalStateException = IllegalStateException("Trying to retry with loadError = null")
                Timber.e(illegalStateException)
            }
        }
    }

    /**
     * Sends the rating for the current elementId and elementType; a failure records SetThumbError
     * with the same rating, so retry sends it again.
     */
    fun setThumb(thumb: ThumbRating) {

        thumbJob?.cancel()
        bookmarkJob?.cancel()

        // The job is kept so the next setThumb or addOrRemoveBookmark can cancel it.
        thumbJob = launch {
            val flow = contentCardFeatureFacade
                .setThumb(elementId, elementType, thumb)
                .onEach {
                    loadError = null
                }
                .wrapErrors(allErrorConverter, loadingState.value?.data != null)
                .catch {
                    loadError = LoadError.SetThumbError(thumb)
                    errorEvents.postValue(it)
                }

            // The chain above runs only when collected; emitted values are used for nothing beyond
            // clearing loadError.
            flow.collect()
        }
    }


    /**
     * isInBookmark is the current state: true removes the card from bookmarks with a BAG_REMOVE
     * event, false adds it with BAG_ADD. The analytics event is sent first, so it goes out whether
     * or not the change succeeds.
     */
    fun addOrRemoveBookmark(isInBookmark: Boolean) {
        bookmarkJob?.cancel()
        thumbJob?.cancel()
        bookmarkJob = launch {
            // Example: isInBookmark = true builds BaseElement(elementId, elementType.name,
            // sourceId) for BAG_REMOVE and takes removeFromBookmark as the flow to collect.
            val applyMod = if (isInBookmark) {
                trackProductEvent(
                    analytics,
                    ProductAction.BAG_REMOVE,
                    BaseElement(elementId, elementType.name, sourceId)
                )
                contentCardFeatureFacade.removeFromBookmark(elementId, elementType)
            } else {
                trackProductEvent(
                    analytics,
                    ProductAction.BAG_ADD,
                    BaseElement(elementId, elementType.name, sourceId)
                )
                contentCardFeatureFacade.addToBookmark(elementId, elementType)
            }

            val flow = applyMod
            .wrapErrors(allErrorConverter, loadingState.value?.data != null)
            .catch {
                // Retry replays addOrRemoveBookmark with the flag passed to this call: the bookmark
                // did not change.
                loadError = LoadError.BookmarkError(isInBookmark)
                errorEvents.postValue(it)
            }

            // Collecting starts the add or remove; nothing is done with its values.
            flow.collect()
        }
    }

    /**
     * Each call registers a new observer bound to the view's lifecycle; every purchase result then
     * reloads the card through onPurchased.
     */
    fun observeEvents(viewLifecycleOwner: LifecycleOwner) {
        dependencies.purchaseResultEvent.observe(viewLifecycleOwner, Observer<PurchaseCompleteInfo> {
            onPurchased(it)
        })
    }

    /**
     * Opens the player for the current card as an EpisodeElement. The episode id is the current
     * offer's id for a season purchase and null for every other card, and the button title comes
     * from mapping the card again through aboutStateUiConverter.
     */
    fun sendCardViewed() {
        val currentCard = currentContentCard.get() ?: return
        val episodeId = (currentCard as? ContentCardState.ContentCardPurchasable.SeasonPurchase)?.currentOffer?.id
        val buttonTitle = aboutStateUiConverter.toState(currentCard).aboutState.button?.text
        dependencies.openPlayer(
            PlaybackElement.EpisodeElement(
                currentCard.contentId,
                currentCard.elementType,
                currentCard.isFreeContent,
                episodeId,
                currentCard.consumptionMode,
                buttonTitle
            )
        )
    }

    /**
     * Analytics runs in its own coroutine while navigation happens at once, so opening the next
     * screen does not wait for tracking.
     */
    fun onItemClick(item: CatalogueItemBase) {
        launch {
            trackItemClick(analytics, item, eldarenSourceUrl)
        }

        // Collections open through openCard with their id, type, alias and name, films through
        // openContentCard; any other item is only logged.
        when(item) {
            is CatalogueElement.Collection2 -> {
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

    /**
     * Watch actions open the player with the element kind each needs; a purchase sends an
     * interaction event, stores PaymentParams and requests the purchase; any other action does
     * nothing.
     */
    fun onButtonClick(clickAction: AboutState.ClickAction) {
        when(clickAction) {
            is AboutState.ClickAction.WatchCinema -> {
                dependencies.openPlayer(
                    PlaybackElement.SubscriptionElement(
                        clickAction.id,
                        clickAction.type,
                        clickAction.isFreeContent,
                        clickAction.subscriptionId
                    )
                )

                // For free content the facade's purchaseFreeMovie flow is collected after the
                // player is opened; its errors are dropped by the empty catch, and nothing waits
                // for it.
                if(clickAction.isFreeContent) launch {
                    contentCardFeatureFacade.purchaseFreeMovie(clickAction.id)
                        .catch { }
                        .collect()
                }
            }
            is AboutState.ClickAction.WatchChannel -> {
                dependencies.openPlayer(
                    PlaybackElement.SubscriptionElement(
                        clickAction.id,
                        clickAction.type,
                        clickAction.isFreeContent,
                        null
                    )
                )
            } is AboutState.ClickAction.WatchEvent -> {
                dependencies.openPlayer(
                    PlaybackElement.LiveStreamElement(
                        clickAction.id,
                        clickAction.type,
                        clickAction.isFreeContent,
                        clickAction.isLiveFromStart,
                        clickAction.liveContentType
                    )
                )
            }
            is AboutState.ClickAction.Purchase -> {
                // Only DTO and SUBSCRIPTION map to a button, so other modes send no interaction
                // event but still store params and request the purchase.
                val interactionTarget = when(clickAction.consumptionMode) {
                    ConsumptionMode.DTO -> PurchaseButton.PURCHASE_DTO_BUTTON
                    ConsumptionMode.SUBSCRIPTION -> PurchaseButton.PURCHASE_SUBSCRIPTION_BUTTON
                    else -> null
                }

                if (interactionTarget != null) {
                    // Example: elementType SEASON and sourceId "abc" give "season/abc", passed as
                    // both block arguments.
                    val blockId = String.format("%s/%s", elementType.name.lowercase(), sourceId)
                    analytics.trackInteraction(InteractionType.CLICK, interactionTarget, blockId, blockId)
                }

                // loadMovie writes the same key whenever the card's main button is a purchase;
                // this write uses the clicked action's values and comes before the request.
                state[PAYMENT_PARAMS_KEY] = PaymentParams(
                    clickAction.id,
                    clickAction.type,
                    clickAction.name
                )

                sendPurchaseRequest(
                    clickAction.id,
                    clickAction.type,
                    clickAction.consumptionMode
                )
            }
            else -> { }
        }
    }

    /**
     * Returns the launched tracking job, so the caller can cancel or join it.
     */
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

    /**
     * Builds the card pipeline for the given ids and hands it to dispatchTo. The catch sits before
     * onEach and map, so it handles failures of observeMovie and wrapErrors only; after it the
     * flow completes and no later card arrives.
     */
    fun loadMovie(elementId: String, elementType: ElementType) {

        val loadingFlow = contentCardFeatureFacade.observeMovie(elementId, elementType)
            .wrapErrors(allErrorConverter, loadingState.value?.data != null)
            .catch {
                // The requested ids are stored, not the possibly rewritten fields, so retry asks
                // for the same element again.
                loadError = LoadError.GetContentCardError(elementId, elementType)

                // The error goes both into the loading state and out as an event.
                loadingStateMutable.errorKeepingValue(it)
                errorEvents.postValue(it)
            }
            .onEach { card ->
                // the loaded card may point to another element than the requested one
                if (elementId != card.contentId || elementType != card.elementType) {
                    // Example: loadMovie("42", SEASON) returning a card with contentId "7" and
                    // type MP_MOVIE makes later thumb, bookmark and purchase calls use "7" and
                    // MP_MOVIE. eldarenSourceUrl is lazy and keeps whatever it computed on first
                    // use.
                    this.elementId = card.contentId
                    this.elementType = card.elementType
                }
            }
            .map { card ->
                currentContentCard.set(card)

                // Only a SeasonPurchase card can have seasons to offer; every other card posts an
                // empty list, so panels from an earlier card are cleared.
                val seasonsToPurchase = (card as? ContentCardState.ContentCardPurchasable.SeasonPurchase)?.seasonsToPurchase
                if (seasonsToPurchase != null) {
                    seasonPanelsMutable.postValue(seasonPanelUiConverter.convert(seasonsToPurchase, card))
                } else {
                    seasonPanelsMutable.postValue(emptyList())
                }

                // The card is mapped once here; the same result supplies the purchase params and
                // the screen state.
                val oldState = aboutStateUiConverter.toState(card)
                val action = oldState.aboutState.button?.clickAction

                if(action is AboutState.ClickAction.Purchase) {
                    state[PAYMENT_PARAMS_KEY] = PaymentParams(
                        action.id,
                        action.type,
                        action.name
                    )
                }

                // Written for every card, so bookmark events and the purchase blockId use the
                // newest alias.
                sourceId = card.entity.alias

                buildScreenState(
                    card = card,
                    aboutStateWithCard = oldState
                )
            }

        loadingFlow.dispatchTo(loadingStateMutable)
    }

    /**
     * The result itself is not read; the card is reloaded with the current elementId and
     * elementType, which an earlier load may have rewritten.
     */
    private fun onPurchased(purchaseResult: PurchaseCompleteInfo) {
        launch {
            loadMovie(elementId, elementType)
        }
    }

    /**
     * Passes the card's eldarenSourceUrl as the purchase source, so purchases from episodes and
     * from buttons share the card's "type/id" key.
     */
    fun sendPurchaseRequest(
        elementId: String,
        elementType: ElementType,
        consumptionMode: ConsumptionMode
    ) {
        dependencies.sendPurchase(
            elementId,
            elementType,
            consumptionMode,
            eldarenSourceUrl
        )
    }

    // builds every screen of the card; cinema-only screens stay null for events and channels
    private fun buildScreenState(
        card: ContentCardState<*>,
        aboutStateWithCard: AboutCard<*, *>
    ): UiContentCard {
        // Serial is a GenericAboutCard too, so a serial gets episodes plus every cinema screen;
        // events and channels get only the cover, about and event/channel description, and the
        // rest stay null.
        val cinemaState = aboutStateWithCard as? AboutCard.GenericAboutCard<*, *>
        val cinemaCard = cinemaState?.contentCard
        return UiContentCard(
            card.entity.coverUrl,
            convertToAbout(aboutStateWithCard),
            (aboutStateWithCard as? AboutCard.GenericAboutCard.Serial)?.let { convertToEpisodes(it) },
            when (aboutStateWithCard) {
                is AboutCard.Event -> convertToEventChannelDescription(aboutStateWithCard)
                is AboutCard.Channel -> convertToEventChannelDescription(aboutStateWithCard)
                else -> null
            },
            cinemaState?.let { convertToCinemaDescription(it) },
            cinemaCard?.let { convertToSimilar(it) },
            cinemaCard?.let { convertToInCollections(it) },
            cinemaCard?.let { convertToRoles(it) }
        )
    }

    /**
     * The event's preview button: runs the card's own main button action (watch, or purchase when
     * the event is not available yet). Nothing happens before a card is loaded.
     */
    fun onTrailerButtonClick() {
        val card = currentContentCard.get() ?: return
        // Going through onButtonClick gives the preview button the same tracking and payment-param
        // storage as the main button.
        aboutStateUiConverter.toState(card).aboutState.button?.clickAction?.let(::onButtonClick)
    }

    /** The remember button: adds the card to bookmarks or removes it. */
    fun onRememberButtonClick(isInBookmark: Boolean) = addOrRemoveBookmark(isInBookmark)

    /** Opens the catalogue of a genre shown in the description. */
    fun onGenreClick(genre: app.content.card2.ContentCard.Genre) =
        dependencies.openCard(genre.id, ElementType.GENRE, genre.alias, genre.name)

    /** Opens the card of a person from the roles rail. */
    fun onPersonClick(person: app.content.card2.ContentCard.Person) =
        dependencies.openCard(person.id, ElementType.PERSON, person.alias, person.name)

    /**
     * A film of the similar rail got focus: its place in the rail goes out as a paging event, on
     * the "similar" rail of this card.
     */
    fun onSimilarItemFocused(hasFocus: Boolean, position: Int) {
        // Focus loss is ignored.
        if (!hasFocus) return
        // getOrNull drops positions outside the loaded similar list, and nothing is sent before a
        // card is loaded.
        val similar = loadingState.value?.data?.similarMoviesScreenItem?.similar?.getOrNull(position) ?: return
        // Example: focus on position 3 sends RailElement(film id, card's type name, "similar",
        // elementId, 0, 3); the page is always 0, and the type is the card's, not the film's.
        val selected = RailElement(similar.id, elementType.name, "similar", elementId, 0, position)
        launch {
            analytics.trackOfferClick(SelectionMode.PAGING, eldarenSourceUrl, selected, null, null)
        }
    }

    /**
     * An episode of the episodes section: a playable episode opens in the player over the card.
     * Otherwise its season (or, with no season, the card) is offered: by subscription when the
     * card is sold in one, else for purchase; with neither nothing happens.
     */
    fun onEpisodeClick(episode: app.tv.episode.EpisodeItem) {
        val card = currentContentCard.get() ?: return
        // The season is looked up only for serial cards; with no season found, the card's own
        // purchase info decides.
        val season = (card.entity.childData as? ContentCard.ChildData.Serial)?.findSeasonByEpisodeId(episode.id)
        val purchaseInfo = season?.purchaseInfo ?: card.entity.purchaseInfo
        // A known episode's own isPlaybackAvailable wins; otherwise playability falls back to the
        // purchase info being free or purchased.
        val playable = season?.episodes?.find { it.id == episode.id }?.isPlaybackAvailable
            ?: (purchaseInfo.isFreeContent || purchaseInfo.isPurchased)
        if (playable) {
            // The episode itself is played, as EpisodeClickHandler does (not the serial with it).
            dependencies.openPlayer(
                PlaybackElement.SubscriptionElement(episode.id, ElementType.EPISODE, purchaseInfo.isPurchased, null)
            )
            return
        }
        // A subscription sells the whole card, so its own id and type are used; otherwise the
        // season is bought, or the card as MP_MOVIE when no season was found.
        val (targetId, targetType) = when {
            purchaseInfo.isInSubscriptionMode -> card.contentId to card.elementType
            season != null -> season.id to ElementType.SEASON
            else -> card.contentId to ElementType.MP_MOVIE
        }
        // Example: a season not in subscription mode but rent-or-buyable yields season.id, SEASON
        // and DTO; with neither flag the method returns before storing params or requesting
        // anything.
        val consumptionMode = when {
            purchaseInfo.isInSubscriptionMode -> ConsumptionMode.SUBSCRIPTION
            purchaseInfo.isRentOrBuyable -> ConsumptionMode.DTO
            else -> return
        }
        // Stored before the request, as onButtonClick does for a purchase.
        state[PAYMENT_PARAMS_KEY] = PaymentParams(targetId, targetType, card.entity.name)
        sendPurchaseRequest(targetId, targetType, consumptionMode)
    }

    /**
     * An episode of a season row got focus: its place goes out as a paging event on the season's
     * rail (page = the row's page, position within it).
     */
    fun onEpisodeFocused(episode: app.tv.episode.EpisodeItem, seasonId: String, seasonAlias: String, position: Int, page: Int) {
        // The rail is named by the season's alias and id, with type SEASON and the row's page and
        // position.
        val element = RailElement(episode.id, ElementType.SEASON.name, seasonAlias, seasonId, page, position)
        launch {
            analytics.trackOfferClick(SelectionMode.PAGING, eldarenSourceUrl, element, null, null)
        }
    }

    companion object {
        /**
         * The SavedStateHandle key under which loadMovie, onButtonClick and onEpisodeClick store
         * PaymentParams.
         */
        const val PAYMENT_PARAMS_KEY = "PAYMENT_PARAMS_KEY"
    }

}

/**
 * A product event of the opened card (bookmark added or removed); it goes out as a rating event
 * without a rating, as setThumb's RATE event does with one.
 */
private fun trackProductEvent(analytics: AnalyticsTracker, action: ProductAction, element: BaseElement) =
    analytics.trackRating(action, element, null)

/**
 * A click on a collection or a film in the card's rails, with the card's "type/id" key as source.
 */
private fun trackItemClick(analytics: AnalyticsTracker, item: CatalogueItemBase, sourceUrl: String) {
    // Items that are not a CatalogueElement send nothing; for the rest the element's alias fills
    // the third BaseElement field.
    val element = item as? CatalogueElement ?: return
    analytics.trackElementAction(
        ListAction.SELECT,
        BaseElement(element.id, element.type.name, element.alias),
        sourceUrl,
        ContainerType.MOVIE_CARD,
        null
    )
}

/**
 * Selection of a rail item on the card: the item and its rail go out as the selected element.
 * The Eldaren rail event has no fields for the card elements (source, target) around it.
 */
private fun trackRailEvent(
    analytics: AnalyticsTracker,
    item: RailElement,
    sourceUrl: String,
    source: BaseElement,
    target: BaseElement
) = analytics.trackOfferClick(SelectionMode.SELECT, sourceUrl, item, null, null)
