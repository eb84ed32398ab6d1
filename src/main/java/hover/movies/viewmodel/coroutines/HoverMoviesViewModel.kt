package hover.movies.viewmodel.coroutines

import android.content.Context
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper.findHoverEntry
import ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper.loadCollectionPage
import ui.tv.hover.rail.listener.HoverRailListener
import x0.a.a.e.g.c.a.prefetch.RowPrefetcher
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import hover.movies.view.HoverMoviesState

import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor

open class HoverMoviesViewModel(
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
        prefetchDistance = PREFETCH_MOVIES_DISTANCE,
        preloadCounts = PREFETCH_CONTENT_TYPES_COUNT,
        viewsPerRow = PREFETCH_VIEW_IN_ROW_COUNT,
        provider = { rowId, viewRowIndex ->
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
        pageLoader = { offset, limit ->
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
            is ContentItem.DetailedItem ->
                dependencies.onRailEvent(ContentCardArgs(item.commonData.id, item.commonData.type, item.details.key))
            is ContentItem.LinkedItem ->
                dependencies.onRailEvent(ContentCardArgs(item.commonData.id, item.commonData.type, item.details.key))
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
            if (item !is ContentItem.KeyedItem.IdentifiedItem) {
                analyticsInteractor.transitionEventUseCase.execute(collectionId, item.commonData.id)
            }
        }
        // Selection analytics is sent only when a collection exists at the selected row and the
        // item is not a KeyedItem; collectionId inside the lambda is the row's id, so the root id
        // is passed explicitly.
        launch {
            interactor.getCollectionAt(selectedRowIndex)
                ?.commonData
                ?.id
                ?.let { collectionId ->
                    if (item !is ContentItem.KeyedItem) {
                        val cellPosition = CellPosition(
                            collectionId = collectionId,
                            collectionIndex = selectedRowIndex,
                            cellId = item.commonData.id,
                            cellIndex = selectedItemIndex,
                        )
                        analyticsInteractor.itemSelectUseCase.execute(
                            id = this@HoverMoviesViewModel.collectionId,
                            cellPosition = cellPosition,
                        )
                    }
                }
        }
    }

    companion object {
        private const val ROW_ITEM_LIMIT = 10
        private const val PREFETCH_MOVIES_DISTANCE = 1
        private const val PREFETCH_CONTENT_TYPES_COUNT = 2
        private const val PREFETCH_VIEW_IN_ROW_COUNT = 5
        private const val NO_POSITION = -1
    }
}
