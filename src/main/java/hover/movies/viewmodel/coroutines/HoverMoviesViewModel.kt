package hover.movies.viewmodel.coroutines

import android.content.Context
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.MutableLiveData

import app.core.viewmodel.BaseViewModel
import app.content.item.ContentItem
import app.content.card.ContentCardArgs
import app.content.promo.settings.FloatSettingLiveData
import app.content.promo.settings.PromoInfoCache
import app.activation.phone.PhoneValidFlag
import app.catalogue.model.CatalogueCollection
import app.pagination.CycledPaginator
import app.pagination.Paginator
import app.pagination.state.PaginationLoadingResult
import app.table.CellPosition
import app.recycler.pagination.PageDirection
import app.ui.visibility.PanelState
import app.hover.HoverMoviesFlow
import hover.movies.view.ItemsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper.findHoverEntry
import ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper.loadCollectionPage
import ui.tv.hover.rail.listener.HoverRailListener
import x0.a.a.e.g.c.a.prefetch.RowPrefetcher
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import hover.movies.view.HoverMoviesState

import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor

open class HoverMoviesViewModel internal constructor(
    context: Context,
    internal val collectionId: String,
    private val dependencies: HoverRailListener,
    val requestFocusLiveData: PhoneValidFlag,
    val menuTranslationCallback: FloatSettingLiveData,
    internal val interactor: HoverMoviesInteractor,
    internal val itemsConverter: DetailsCache,
    private val mainMenuStateCallback: PromoInfoCache,
    internal val analyticsInteractor: HoverRailAnalyticsInteractor,
) : BaseViewModel() {
    private val _state = MutableLiveData<HoverMoviesState>()
    val state: LiveData<HoverMoviesState> = _state

    private val rowsPager = RowPrefetcher(
        context = context,
        rowsUpPrefetch = PREFETCH_MOVIES_DISTANCE,
        rowsDownPrefetch = PREFETCH_CONTENT_TYPES_COUNT,
        cellsPrefetchCount = PREFETCH_VIEW_IN_ROW_COUNT,
        backgroundItemProvider = { rowId, viewRowIndex ->
            val id = interactor.loadedCollections.findHoverEntry(rowId, viewRowIndex)
            itemsConverter.getDetails(id ?: return@RowPrefetcher null)?.background
        },
    )

    /**
     * Loads rows 10 at a time from offset 0; with a total of 25, pages start at offsets 0, 10 and
     * 20.
     */
    internal val moviesPager = CycledPaginator<CatalogueCollection>(
        pageSize = ROW_ITEM_LIMIT,
        initialOffset = 0,
        loadItems = { offset, limit ->
            interactor.getCollectionListUseCase.repository
                .loadCollectionPage(collectionId, limit = limit, offset = offset)
                .first()
                .let { PaginationLoadingResult(it.items, it.total) }
        },
    )
    private val paginators = mutableMapOf<String, Paginator<*>>()
    private var selectedRowIndex = NO_POSITION
    private var selectedItemIndex = NO_POSITION

    private val pendingCleanup = ArrayList<Job>()

    /** One lock per row id, so that a row's page loads run one after another. */
    private val cellLoads = mutableMapOf<String, Mutex>()

    /**
     * Points the interactor at this collection and drops any cached details and loaded collections
     * before the first page is requested.
     */
    init {
        interactor.rootCollectionId = collectionId
        itemsConverter.onCleared()
        interactor.clear()
    }

    open fun openItem(item: ContentItem) {
        when (item) {
            is ContentItem.StickerItem ->
                dependencies.onRailEvent(ContentCardArgs(item.commonData.id, item.commonData.type, item.cover.url))
            is ContentItem.LiveStickerItem ->
                dependencies.onRailEvent(ContentCardArgs(item.commonData.id, item.commonData.type, item.cover.url))
            is ContentItem.CoverItem ->
                dependencies.onRailEvent(ContentCardArgs(item.commonData.id, item.commonData.type, item.cover.url))
            else -> dependencies.setHoverState(item.commonData)
        }
    }

    fun setActive(value: Boolean) {
        // Does nothing while the state has no value yet.
        _state.getValue()?.let { _state.postValue(it.copy(isActive = value)) }
    }

    /**
     * The state is set to EMPTY first, then pending jobs are awaited, and only after that are
     * paginators, caches and positions cleared.
     */
    suspend fun reset() {
        _state.postValue(HoverMoviesState.EMPTY)
        // The list is copied and cleared before joining, so jobs added while waiting are not
        // joined here and stay in the list for the next reset.
        pendingCleanup.toList().also { pendingCleanup.clear() }.forEach {
            it.join()
        }
        moviesPager.reset()
        paginators.clear()
        itemsConverter.onCleared()
        interactor.clear()
        rowsPager.reset()
        // Positions go back to NO_POSITION (-1); a click before a new selection then looks up the
        // collection at index -1.
        selectedRowIndex = NO_POSITION
        selectedItemIndex = NO_POSITION
    }

    fun onItemClick(item: ContentItem) {
        // The card opens at once; both analytics calls run in separate coroutines and do not delay
        // navigation.
        openItem(item)
        launch {
            // The transition event is sent for every item except IdentifiedItem.
            if (item !is ContentItem.KeyedItem) {
                analyticsInteractor.transitionEventUseCase.execute(collectionId, item.commonData.id)
            }
        }
        // Selection analytics is sent only when a collection exists at the selected row and the
        // item is not a KeyedItem; collectionId inside the lambda is the row's id, so the root id
        // is passed explicitly.
        launch {
            interactor.findCollectionByRowNumber(selectedRowIndex)
                ?.commonData
                ?.id
                ?.let { collectionId ->
                    if (item !is ContentItem.KeyedItem) {
                        val cellPosition = CellPosition(
                            rowId = collectionId,
                            rowPos = selectedRowIndex,
                            cellId = item.commonData.id,
                            cellPos = selectedItemIndex,
                        )
                        analyticsInteractor.itemSelectUseCase(
                            rootId = this@HoverMoviesViewModel.collectionId,
                            rowCellElement = cellPosition,
                        )
                    }
                }
        }
    }

    /** The screen state as the coroutine actions of this view model write it. */
    @JvmField
    internal val stateLiveData: MutableLiveData<HoverMoviesState> = _state

    /** The cell paginators of the rows, by row id (made by LoadMoreCellsAction). */
    internal val pagersByRowId: MutableMap<String, Paginator<*>> get() = paginators

    /** Jobs that reset() waits for before clearing. */
    internal val pendingJobs: MutableList<Job> get() = pendingCleanup

    /**
     * Shows the root collection's rows: the rows pager's loading states go to the vertical
     * pagination of the state, and every new list of loaded collections becomes the rows shown.
     */
    suspend fun observeCollection() {
        _state.postValue(_state.value ?: HoverMoviesState.EMPTY)
        pendingCleanup.add(launch { ObserveRowsAction(this@HoverMoviesViewModel).run() })
        // The rows loaded into the root collection reach collectionUpdates through the interactor.
        launch { interactor.observeRootCollection() }
        // Rows not of the ALLOWED_TYPES get their navigation tiles (show all, to start) appended.
        HoverMoviesFlow(interactor.collectionUpdates, interactor).collect { collections ->
            val rows = itemsConverter.convertOrGet(collections) ?: return@collect
            rowsPager.rows = rows
            withContext(Dispatchers.Main) {
                _state.value = (_state.value ?: HoverMoviesState.EMPTY).copy(
                    items = ItemsState(ItemsState.ItemsType.CONTENT, rows)
                )
            }
        }
    }

    /** Loads the next page of rows. */
    fun loadRows() {
        launch { LoadMoreRowsAction(this@HoverMoviesViewModel, PageDirection.NEXT_PAGE).run() }
    }

    /** Loads a page of rows in [direction] (the rails scrolled near an end). */
    fun onLoadMoreRows(direction: PageDirection) {
        launch { LoadMoreRowsAction(this@HoverMoviesViewModel, direction).run() }
    }

    /** Loads the next page of cells of the row with id [rowId] once the row's earlier loads have ended, as the paginator's guard expects. */
    fun loadMoreCellsForRow(rowId: String) {
        val rowLoads = cellLoads.getOrPut(rowId) { Mutex() }
        launch { rowLoads.withLock { LoadMoreCellsAction(this@HoverMoviesViewModel, rowId).run() } }
    }

    /** Records whether the screen should take the focus once its content is shown. */
    fun onFocusRequestChange(requestFocus: Boolean) {
        _state.value?.let { _state.value = it.copy(requestFocus = requestFocus) }
    }

    /** Opens or closes the main menu panel. */
    fun setMenuVisible(state: PanelState) {
        mainMenuStateCallback.offer(state)
    }

    /**
     * A cell got the focus: it becomes the selected one, the images around it are prefetched and
     * its details are shown behind the rails.
     */
    fun onItemFocused(rowIndex: Int, cellIndex: Int, selectedCells: Map<Int, Int>) {
        selectedRowIndex = rowIndex
        selectedItemIndex = cellIndex
        rowsPager.prefetchAround(rowIndex, selectedCells)
        val cell = interactor.findCollectionByRowNumber(rowIndex)?.items?.getOrNull(cellIndex) ?: return
        val details = itemsConverter.getDetails(cell)
        _state.value?.let { _state.value = it.copy(details = details) }
    }

    fun onItemClicked(item: ContentItem) = onItemClick(item)

    fun onSecondCellItemClicked(item: ContentItem.KeyedItem.IdentifiedItemSecond) = onItemClick(item)

    fun onFourthCellItemClicked(item: ContentItem.LiveItem) = onItemClick(item)

    fun onFifthCellItemClicked(item: ContentItem.AccessItem) = onItemClick(item)

    fun onHoverTileItemClicked(item: ContentItem.StickerItem.StickerItemThree) = onItemClick(item)

    fun onHoverCardItemClicked(item: ContentItem.StickerItem.StickerItemOne) = onItemClick(item)

    fun onHoverBannerItemClicked(item: ContentItem.StickerItem.StickerItemTwo) = onItemClick(item)

    fun onHoverStickerItemClicked(item: ContentItem.LiveStickerItem) = onItemClick(item)

    companion object {
        private const val ROW_ITEM_LIMIT = 10
        private const val PREFETCH_MOVIES_DISTANCE = 1
        private const val PREFETCH_CONTENT_TYPES_COUNT = 2
        private const val PREFETCH_VIEW_IN_ROW_COUNT = 5
        private const val NO_POSITION = -1
    }
}
