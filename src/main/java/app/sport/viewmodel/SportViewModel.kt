package app.sport.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventMarker
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.rx.LiveAction
import app.core.viewmodel.rx.Resource
import app.domain.onair.SportSubscription
import app.image.loader.wrapErrors
import app.menu.repository.OnAirRepository
import app.menu.repository.SportHomeRepository
import app.recycler.rail.row.ItemsProvider
import app.rail.items.LiveContentItem
import app.rail.items.SmallProgramItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SportsMatchItem
import app.settings.tv.SettingsTabProvider
import app.sport.analytics.ShowcaseView
import app.tv.items.CategorySection
import app.tv.items.ItemSection
import app.tv.items.ItemsHolder
import app.tv.items.ListRow
import app.tv.items.TagSection
import app.ui.visibility.PanelState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.UiType
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv
import tv.fenvinor.androidtv.R

class SportViewModel(
    private val sportRepository: SportHomeRepository,
    private val resources: Marker,
    private val allErrorConverter: AllErrorConverter,
    sportFeatureInteractor: SportFeatureInteractor,
    dependencies: SettingsTabProvider,
    onAirRepository: OnAirRepository,
    modelConverter: SportUiModelConverter,
    collectionConverter: SportUiCollectionConverterTv,
    clickDelegate: ShowcaseView,
    analytics: EventMarker,
    stateHandle: SavedStateHandle,
) : ShowcaseViewModel(
    dependencies,
    modelConverter,
    collectionConverter,
    sportFeatureInteractor,
    analytics,
    onAirRepository,
    clickDelegate,
    stateHandle
) {
    val itemsState = MutableLiveData<Resource<List<ItemsProvider<Any>>>>()
    val itemsFlow: LiveAction<Unit> = LiveAction(::reloadOnSportItemsError)
    var sportId: String? = null

    /** The media info of the sport showcase, shown in the screen's footer. */
    val footerState: String?
        get() = sportId
    var isLoaded = false
    private lateinit var reloadJob: Job

    /**
     * Each emission of the activation flag triggers a full reload, so a change in activation
     * refreshes the rows.
     */
    init {
        launch {
            dependencies.activationFlagCache.flow().collect {
                withContext(Dispatchers.Main) { reloadRootCollection() }
            }
        }
    }

    /**
     * Cancels the on-air job and any previous load first, so a stale response cannot overwrite
     * itemsState after a newer reload.
     */
    override fun reloadRootCollection() {
        onAirJob?.cancel()
        if (::reloadJob.isInitialized) reloadJob.cancel()
        isLoaded = false

        // isLoaded is read here while it is still false, since it was reset just above.
        val f = sportRepository.getSportHome()
            .wrapErrors(allErrorConverter, isLoaded)
            .map { sport ->
                sportId = sport.mediaInfo
                isLoaded = true
                accountId = sport.serverTime
                modelConverter.currentTime = sport.serverTime
                presenter.setUpdateInterval(sport.updateInSec)

                val tournamentCollection =
                    sport.tournaments.takeIf { it.isNotEmpty() }?.let { tournaments ->
                        val tournamentItems = tournaments.map { modelConverter.convertTournament(it) }
                        ItemSection(
                            resources.getString(R.string.sport_tournament_collection_header),
                            tournamentItems
                        )
                    }
                // The tournament section goes after any banner, featured or sport-collection rows
                // among the first two collections. If none match, it goes at index 0. Example:
                // collections [BANNER, RAIL] give index 1, and [RAIL, FEATURED] give index 2.
                var tournamentInsertionIndex = 0
                val railItems = mutableListOf<ItemsProvider<Any>>()
                sport.collections.forEachIndexed { index, entity ->
                    val uiType = entity.uiType
                    val isBanner = uiType == UiType.BANNER
                    val isFeatured = uiType == UiType.FEATURED
                    val isSportCollection = uiType == UiType.RAIL && entity.type == ElementType.SPORT_COLLECTION

                    if (index < 2 && (isBanner || isFeatured || isSportCollection)) {
                        tournamentInsertionIndex = index + 1
                    }
                    // row index, counting the tournament section for the rails placed after it (a
                    // sport collection past the first two as well)
                    val rowIndex = railItems.size +
                            if (tournamentCollection != null && railItems.size >= tournamentInsertionIndex) 1 else 0
                    val itemsProvider = entity.uiType?.let {
                        // branches follow the declaration position of UiType
                        when (it.ordinal) {
                            1 -> collectionConverter
                                .convertItems(
                                    entity.items,
                                    sportFeatureInteractor.isSportScoreEnabled()
                                ).toMutableList().let { items ->
                                    items.addAll(
                                        modelConverter.createCollectionItems(rowIndex, entity)
                                    )
                                    // The converted items are extended in place with the
                                    // collection items, so the section holds both lists.
                                    TagSection(entity.name, items, entity.id, entity.alias)
                                }

                            0 -> CategorySection(
                                entity.name,
                                modelConverter.convertItems(
                                    entity.items,
                                    sportFeatureInteractor.isSportScoreEnabled()
                                ),
                                entity.id,
                                entity.alias
                            )

                            // Only SportSubscription entries become banners; other item kinds are
                            // dropped.
                            3 -> ItemsHolder(
                                entity.items
                                    .filterIsInstance<SportSubscription>()
                                    .map { subscription -> modelConverter.mapBanner(subscription) }
                            )

                            else -> null
                        }
                    }
                    // A null uiType or an unmatched ordinal adds no row, so the rows can number
                    // fewer than the collections.
                    if (itemsProvider != null) railItems.add(itemsProvider)
                }
                tournamentCollection?.let {
                    // This is inserted after the loop, so indices counted during the loop exclude
                    // it. The insertion index is capped at railItems.size, since the first
                    // collections may not each produce a row.
                    railItems.add(tournamentInsertionIndex.coerceAtMost(railItems.size), it)
                }
                railItems
            }

        reloadJob = dispatchTo(f, itemsState)
    }

    /**
     * Before the first load, or when the resource has no data, this is an empty list rather than
     * null.
     */
    override fun getCurrentRows(): List<ItemsProvider<Any>> {
        return itemsState.value?.data ?: emptyList()
    }

    fun updateFocusState(hasFocus: Boolean) {
        val facade = dependencies
        // Focus on this screen closes the settings panel, and losing focus opens it.
        val panelState = if (hasFocus) PanelState.CLOSED else PanelState.OPEN
        facade.settingsScope.offer(panelState)
    }

    /**
     * Retries only when the last load ended in an error; other states are left alone.
     */
    private suspend fun reloadOnSportItemsError() {
        if (itemsState.value is Resource.Error) reloadRootCollection()
    }

    /** The rows of the screen and their load state (the sport screen's name for [itemsState]). */
    val data: LiveData<Resource<List<ItemsProvider<Any>>>>
        get() = itemsState

    /** Observed for the screen's view lifetime: a load that ended in an error is retried (the screen's name for [itemsFlow]). */
    val screenEvent: LiveAction<Unit>
        get() = itemsFlow

    /** Rows whose on-air items changed (the screen's name for [rowUpdates]). */
    val onAirUpdates: MutableLiveData<Resource<Set<Int>>>
        get() = rowUpdates

    /** Rows whose scores changed (the screen's name for [changedRows]). */
    val scoreUpdates: MutableLiveData<Set<Int>>
        get() = changedRows

    /** Opens the activation panel of a sport element (the screen's name for [activationEvent]). */
    val primaryPanelEvent
        get() = activationEvent

    /** Opens the panel after a successful activation (the screen's name for [successEvent]). */
    val secondaryPanelEvent
        get() = successEvent

    /** Makes the activation panels (the screen's name for [dependencies]). */
    val panelNavigator: SettingsTabProvider
        get() = dependencies

    /** The row to scroll to, from a navigation row of a rail (the screen's name for [getScore]). */
    fun getScrollPosition(): MutableLiveData<Int> = score

    /** Refreshes the on-air items while the screen is in front (the screen's name for [presenter]). */
    internal fun getScreenTracker() = presenter

    /** Starts following purchase results for the screen's view lifetime (see [observePurchase]). */
    fun startUpdates(viewLifecycleOwner: LifecycleOwner) = observePurchase(viewLifecycleOwner)

    /** Loads the rows again (the error view's retry). */
    fun reload() = reloadRootCollection()

    /** A navigation row of a rail was clicked (the screen's name for [onListRowClick]). */
    fun navigateToHighlights(row: ListRow) = onListRowClick(row)

    /** A match cell was clicked (the screen's name for [onSportsMatchClick]). */
    fun navigateToScoreboard(game: SportsMatchItem) = onSportsMatchClick(game)

    /** A live event cell was clicked (the screen's name for [onLiveContentClick]). */
    fun navigateToBroadcast(liveEvent: LiveContentItem) = onLiveContentClick(liveEvent)

    /** A program cell was clicked (the screen's name for [onSmallProgramClick]). */
    fun navigateToSettings(program: SmallProgramItem) = onSmallProgramClick(program)

    /** A sport collection cell was clicked (the screen's name for [onSmallSportCollectionClick]). */
    fun openPromo(collection: SmallSportCollectionItem) = onSmallSportCollectionClick(collection)

    companion object
}
