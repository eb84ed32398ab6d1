/*
 * Drives a tournament showcase screen. reloadRootCollection fetches the first page of 18, and
 * RootCollectionFlow rebuilds gridItems from it, emitting either one flat list or a list of rails.
 * loadMore fetches later pages by offset, and LoadMoreFlow appends them to the same gridItems.
 * Both loads share loadJob, gridItems and totalCount, and both need tournamentId set first. The
 * remaining methods pass clicks, back and retry on to the base ShowcaseViewModel or to navigation.
 */
package app.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventMarker
import app.core.resources.ResourceManager as ResourceProvider
import app.core.viewmodel.rx.Resource
import app.domain.onair.TournamentShowcase
import ru.fenvinor.sdk.domain.analytics.buildSourcePath
import app.image.loader.wrapErrors
import app.mapper.makeImageUrl
import app.menu.repository.OnAirRepository
import app.menu.repository.TournamentRepository
import app.preset.ImageParams
import app.recycler.rail.row.ItemsProvider
import app.settings.tv.SettingsMediatorFacade
import app.settings.tv.SettingsTabProvider
import app.sport.analytics.ShowcaseView
import app.sport.model2.RailItemList
import app.tv.items.CategorySection
import app.tv.items.TagSection
import app.tv.items.ListRow
import app.rail.items.LiveContentItem
import app.rail.items.SmallProgramItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SportsMatchItem
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv
import tv.fenvinor.androidtv.R
import app.di.AppScopes
import app.navigation.MainNavigation

/**
 * Vitrina championship
 */
class TournamentViewModel(
    val tournamentRepository: TournamentRepository,
    val allErrorConverter: AllErrorConverter,
    val resources: ResourceProvider,
    sportFeatureInteractor: SportFeatureInteractor,

    // super properties
    dependencies: SettingsTabProvider,
    modelConverter: SportUiModelConverter,
    collectionConverter: SportUiCollectionConverterTv,
    onAirRepository: OnAirRepository,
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

    /**
     * A cold flow: each collect wraps the given collector in a new RootCollectionCollector, so
     * conversion runs once per emitted first page.
     */
    class RootCollectionFlow(
        val source: Flow<TournamentShowcase>,
        val viewModel: TournamentViewModel
    ) : Flow<RailItemList> {
        override suspend fun collect(collector: FlowCollector<RailItemList>) {
            source.collect(RootCollectionCollector(collector, this))
        }

        class RootCollectionCollector(
            val collector: FlowCollector<RailItemList>,
            val flow: RootCollectionFlow
        ) : FlowCollector<TournamentShowcase> {
            /**
             * Updates the view model's shared state from the first page, then builds the screen's
             * list. The result is a header plus the grid when the page has neither featured nor
             * on-air games, and rails otherwise.
             */
            override suspend fun emit(value: TournamentShowcase) {
                val result = flow.viewModel.run {
                    // Set before any modelConverter call made during this emission.
                    modelConverter.currentTime = value.serverTime
                    isLoaded = true
                    // Marks the screen as loaded for later wrapErrors calls and posts the screen
                    // path built from the tournament alias.
                    getScreenPath().postValue(buildSourcePath("tournament", value.tournament.alias))

                    // totalCount is the server's full size, which loadMore compares with
                    // gridItems.size to decide whether another page exists.
                    totalCount = value.tournamentCollection.totalSize

                    // Replaces: each emission is the first page, so gridItems starts again from it.
                    gridItems.clear()
                    gridItems.addAll(
                        collectionConverter.convertItems(
                            value.tournamentCollection.items,
                            sportFeatureInteractor.isSportScoreEnabled()
                        )
                    )
                    accountId = value.serverTime

                    // The presenter's refresh interval follows the server's updateInSec on every
                    // first-page emission.
                    presenter.setUpdateInterval(value.updateInSec)

                    // A page carrying only the tournament collection stays a flat grid. A page
                    // with either game block becomes rails.
                    if (value.onAirGames == null && value.featuredGames == null) {
                        value.withTournamentHeader(gridItems).let {
                            RailItemList.PlainItems(it)
                        }

                    } else {
                        ArrayList<ItemsProvider<Any>>().apply rails@{
                            value.featuredGames?.let {
                                add(
                                    CategorySection(
                                        it.name,
                                        modelConverter.convertItems(
                                            it.items,
                                            sportFeatureInteractor.isSportScoreEnabled()
                                        ),
                                        it.id,
                                        it.alias
                                    )
                                )
                            }
                            // The items list is cast to ArrayList so the collection items can be
                            // added to it. position here is the number of rails added so far: 1 if
                            // a featured-games section was added, else 0.
                            value.onAirGames?.let { onAirGames ->
                                val items = collectionConverter.convertItems(
                                    onAirGames.items,
                                    sportFeatureInteractor.isSportScoreEnabled()
                                )
                                (items as ArrayList<Any>).addAll(
                                    modelConverter.createCollectionItems(
                                        position = size,
                                        collection = onAirGames
                                    )
                                )
                                add(
                                    TagSection(
                                        onAirGames.name,
                                        items,
                                        onAirGames.id,
                                        onAirGames.alias
                                    )
                                )
                            }
                            // This list is built but not used: the rail below is given gridItems itself
                            ArrayList<Any>().apply {
                                addAll(gridItems)
                                // A show-more cell is added only when the page holds fewer items
                                // than the collection's total, for example 18 of 40.
                                if (value.tournamentCollection.items.size <
                                    value.tournamentCollection.totalSize
                                ) {
                                    add(modelConverter.createShowMoreItem(value.tournamentCollection))
                                }
                                modelConverter.createGoToStartItem(
                                    position = this@rails.size,
                                    collection = value.tournamentCollection
                                )?.let { add(it) }
                            }
                            // The tournament grid is always the last rail and holds the gridItems
                            // list itself, so later appends by LoadMoreFlow go into the same list.
                            add(
                                TagSection(
                                    value.tournamentCollection.name,
                                    gridItems,
                                    value.tournamentCollection.id,
                                    value.tournamentCollection.alias
                                )
                            )
                        }.let {
                            RailItemList.RailItems(it)
                        }
                    }
                }
                collector.emit(result)
            }
        }
    }

    /**
     * Shared by both loads: reloadRootCollection cancels it, and loadMore does nothing while it is
     * active.
     */
    var loadJob: Job? = null
    /**
     * Stays false until the first root page arrives and is passed to wrapErrors on each load.
     */
    var isLoaded = false
    val resultState = MutableLiveData<Resource<RailItemList>>()
    /**
     * Shared by the root flow and LoadMoreFlow; the root flow refills it, LoadMoreFlow appends to it.
     */
    val gridItems: MutableList<Any> = ArrayList()
    /**
     * Must be set before reloadRootCollection or loadMore, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tournamentId: String

    /**
     * Zero until the first page arrives, so loadMore returns early before then.
     */
    var totalCount = 0

    /**
     * Rows come from the last resource's data. The result is empty when there is no value, no data
     * or no railItems.
     */
    override fun getCurrentRows(): List<ItemsProvider<Any>> {
        val rows = resultState.value?.data?.railItems
        return rows ?: emptyList()
    }

    /**
     * Casts dependencies to SettingsMediatorFacade, which throws ClassCastException for any other
     * type. The result is true whenever the call returns.
     */
    fun ensureSportFeature(): Boolean {
        (dependencies as SettingsMediatorFacade).migrateSportFeature()
        return true
    }

    /**
     * Cancels both running jobs, then requests the first page (null offset, 18 items). The first
     * page arrives as RootCollectionFlow, which clears and refills gridItems.
     */
    override fun reloadRootCollection() {
        onAirJob?.cancel()
        loadJob?.cancel()
        loadJob = tournamentRepository.getTournament(
            tournamentId = tournamentId,
            offset = null,
            limit = 18
        ).let {
            it.wrapErrors(allErrorConverter, isLoaded)
        }.let {
            dispatchTo(RootCollectionFlow(it, viewModel = this), resultState)
        }
    }

    /**
     * Builds a new list, leaving gridItems untouched. A header image URL sized to the header logo
     * dimension as its height comes first, then the given items.
     */
    fun TournamentShowcase.withTournamentHeader(
        uiTournamentItems: List<Any>
    ): List<Any> {
        return mutableListOf<Any>().apply {
            tournament.logoUrl.let { image ->
                val size = resources.getDimensionPixelSize(R.dimen.sport_tournament_header_logo_size)
                add(
                    makeImageUrl(
                        ImageParams(
                            height = size
                        ),
                        image
                    )
                )
            }
            addAll(uiTournamentItems)
        }
    }

    /** A navigation row of a rail was clicked (the screen's name for [onListRowClick]). */
    fun onCategoryClick(row: ListRow) = onListRowClick(row)

    /** A program cell was clicked (the screen's name for [onSmallProgramClick]). */
    fun onProgramClick(program: SmallProgramItem) = onSmallProgramClick(program)

    /** A match cell was clicked (the screen's name for [onSportsMatchClick]). */
    fun onGameClick(game: SportsMatchItem) = onSportsMatchClick(game)

    /** A live event cell was clicked (the screen's name for [onLiveContentClick]). */
    fun onLiveEventClick(liveEvent: LiveContentItem) = onLiveContentClick(liveEvent)

    /** A collection cell was clicked (the screen's name for [onSmallSportCollectionClick]). */
    fun onCollectionClick(collection: SmallSportCollectionItem) = onSmallSportCollectionClick(collection)

    /**
     * The grid scrolled near its end: the next page of the tournament is loaded after the items
     * loaded so far, unless the grid has no adapter, a load is running or every item is loaded; the whole list goes
     * to resultState (see [LoadMoreFlow]).
     */
    fun loadMore(adapter: RecyclerView.Adapter<*>?) {
        // Example: with totalCount 40 and 18 items held, offset 18 is requested. Once
        // gridItems.size reaches 40 or more, the call returns at once.
        if (adapter == null || loadJob?.isActive == true || gridItems.size >= totalCount) return
        loadJob = tournamentRepository.getTournament(
            tournamentId = tournamentId,
            offset = gridItems.size,
            limit = 18
        ).let {
            it.wrapErrors(allErrorConverter, isLoaded)
        }.let {
            // The new page goes through LoadMoreFlow, which appends to gridItems instead of
            // clearing it.
            dispatchTo<RailItemList>(LoadMoreFlow(it, viewModel = this), resultState)
        }
    }

    /** Leaves the tournament screen (the screen's back button and unhandled back). */
    fun onBackPressed() {
        // Exits through the router of the MainNavigation found in the TV scope.
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java, null).router.exit()
    }

    /** Loads the tournament again from its first page (the error view's retry). */
    fun reload() = reloadRootCollection()

    companion object
}
