package app.sport.rail

import android.content.Context
import androidx.lifecycle.liveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData
import app.ui.list.ItemList
import app.view.extensions.intOrZero
import app.view.extensions.switchMapLiveData
import app.core.viewmodel.BaseViewModel
import app.domain.payment.ProductType
import app.pagination.Paginator
import app.pagination.state.LoadingState
import app.pagination.state.PaginationLoadingResult
import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import x0.a.a.e.g.c.a.prefetch.RowPrefetcher
import app.mapper.findCollection
import ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper.findHoverEntry
import app.payment.args.PaymentArgs
import app.content.promo.settings.PromoInfoCache
import app.hover.api.RailStateView
import app.hover.api.SportItemsUpdateDelegate
import app.sport.factory.DraneTroFactory
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor

class HoverSportViewModel(
    context: Context,
    private val dependencies: DraneTroFactory,
    private val mainMenuStateCallback: PromoInfoCache,
    private val interactor: HoverSportInteractor,
    private val itemsConverter: DetailsCache,
) : BaseViewModel(), RailStateView {

    /**
     * Each value from trigger starts a fresh liveData block that reloads the sport home; switchMap
     * drops the block of the previous trigger.
     */
    internal val stateLiveData by lazy { trigger.switchMapLiveData { liveData<HoverSportUiState> { reloadSportHome() } } }

    private val itemsUpdateDelegate =
        SportItemsUpdateDelegate(this, interactor::isShowScoreAllowed)

    /**
     * The lambda resolves a row id and position to a cached card so the prefetcher can fetch its
     * image; it gets null when the entry or its details are missing.
     */
    val rowPrefetcher = RowPrefetcher(context, 1, 2, 5, { it, pos ->
        findCell(it, pos)?.background
    })

    private val uiState = MutableStateFlow<HoverSportUiState>(HoverSportUiState.Idle)
    private val paginators: MutableMap<String, Paginator<CollectionItem>> = mutableMapOf()

    override fun showContent() {
        launch {
            // invalidate cache for provided collections
            val changedCollections = mutableSetOf<String>()

            // The interactor fills changedCollections while loading, so the set is read only after
            // this call returns.
            interactor.loadAndUpdateOnAir(changedCollections, tournamentId = "").apply {
                // Row caches are dropped and a RowsUpdate emitted only when the delegate reports
                // that items actually changed.
                if (itemsUpdateDelegate.updateItems(this)) {
                    // invalidate cache for updated items.
                    itemsConverter.invalidateRows(changedCollections)
                    refreshRows()
                    uiState.value = HoverSportUiState.RowsUpdate(rows)
                }
            }
        }
    }

    override fun showEmpty() {
        launch {
            reloadSportHome()
        }
    }

    override fun showError() {
        // The score visibility changed: the rows are shown again.
        uiState.value = HoverSportUiState.RowsUpdate(rows)
    }

    override fun onCleared() {
        itemsUpdateDelegate.run {
            // The delegate is cleaned up before the coroutine context is cancelled, and both
            // happen before the base class clears.
            cancel()
            coroutineContext.cancel()
        }
        super.onCleared()
    }

    private fun findCell(rowId: String, position: Int): ItemContainer<Background>? =
        interactor.collections
            .findHoverEntry(rowId, position)
            ?.let {
                itemsConverter.getDetails(it)
            }

    fun handleItemClick(item: ContentItem) {
        when (item) {
            is ContentItem.LiveItem ->
                dependencies.openChannel(item.commonData.id)

            is ContentItem.AccessItem ->
                dependencies.openHover(item.commonData.id)

            is ContentItem.CoverItemB ->
                dependencies.openCatalogueItem(item.commonData)

            is ContentItem.LiveStickerItem ->
                dependencies.openProgram(item.commonData.id)

            is ContentItem.TextItem -> item.commonData.run {
                // Text items open a sport subscription payment with the product alias encoded
                // together with "subscription" and no promo code.
                dependencies.openPaymentScreen(
                    PaymentArgs(
                        elementId = id,
                        elementType = type,
                        consumptionMode = ConsumptionMode.SUBSCRIPTION,
                        eldarenSourceUrl = alias,
                        isSport = true,
                        from = ProductType.SPORT,
                    )
                )
            }

            is ContentItem.LogoItem ->
                dependencies.openLogoItem(item.commonData.id)

            else -> Unit
        }
    }

    private suspend fun reloadSportHome() {
        // Loading is published before the request so the UI shows progress; cancellation is
        // passed on, any other Throwable ends as an Error state.
        uiState.value = HoverSportUiState.RowsLoading(null, LoadingState.Loading)
        try {
            rows = itemsConverter.convertOrGet(interactor.loadSportHomeAndKeep()).orEmpty()
            uiState.value = HoverSportUiState.RowsLoading(rows, LoadingState.Success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            uiState.value = HoverSportUiState.RowsLoading(null, LoadingState.Error(t))
        }
    }

    /** The rows shown last (the sport home's rows), indexed by the rails' row positions. */
    var rows: List<ItemList<ContentItem>> = emptyList()
        private set(value) { field = value; rowPrefetcher.rows = value }

    /** The screen's rows state: the rows shown. */
    internal val rowsState: HoverSportViewModel get() = this

    /** Keeps the rails' selection: the images around it are prefetched. */
    internal val carouselStateSaver: HoverSportViewModel get() = this

    /** Opens and closes the side panel of the main menu. */
    internal val panelInteractor: HoverSportViewModel get() = this

    /** Tells the on-air updates whether the screen is in the foreground. */
    internal val lifecycleHelper: HoverSportViewModel get() = this

    /** The panel state channel of the main menu. */
    val panelState: PromoInfoCache get() = mainMenuStateCallback

    /** The screen state, as the fragment emits into it (details shown) and observes it. */
    internal val uiStateFlow: MutableStateFlow<HoverSportUiState> get() = uiState

    internal val uiStateLiveData by lazy { uiState.asLiveData() }

    /** Whether the screen is visible; on-air updates are shown at once only while it is. */
    var visible: Boolean
        get() = itemsUpdateDelegate.isForeground
        set(value) { itemsUpdateDelegate.isForeground = value }

    /** The screen came back: a pending or due on-air update is run. */
    fun resume() = itemsUpdateDelegate.onResume()

    /** The selected row and its selected cells: the images around them are prefetched. */
    fun saveState(rowIndex: Int, selectedCells: Map<Int, Int>) {
        rowPrefetcher.prefetchAround(rowIndex, selectedCells)
    }

    /** The details of the cell at [position] of the row [rowId], if loaded. */
    fun getDetailsContainer(rowId: String, position: Int): ItemContainer<Background>? = findCell(rowId, position)

    fun loadMore(rowId: String) = onLoadMoreCells(rowId)

    /** Makes the rows anew from the loaded collections (cached rows and cells are reused). */
    private fun refreshRows() {
        itemsConverter.convertOrGet(interactor.collections)?.let { rows = it }
    }

    fun onLoadMoreCells(rowId: String) {
        launch {
            // One paginator per row id, created on the first load-more for that row and reused
            // afterwards, so repeated calls continue from where the previous page ended instead of
            // restarting.
            paginators.getOrPut(rowId) {
                Paginator<CollectionItem>(
                    pageSize = 10,
                    initialOffset = interactor.collections.findCollection(rowId)?.items?.size.intOrZero(),
                    loadItems = { offset, maxCount ->
                        interactor.loadSportCollection(rowId, offset, maxCount)
                            .let { PaginationLoadingResult(it.items, it.totalSize) }
                    },
                )
                    .also { paginator ->
                        // collected in the view model's scope, not in the loading coroutine
                        this@HoverSportViewModel.launch {
                            paginator.stateFlow.collect { state ->
                                // A loaded page is merged into the row: the rows are made anew.
                                if (state.loadingNextState is LoadingState.Success) refreshRows()
                                uiState.value = HoverSportUiState.RowLoading(
                                    rows,
                                    rowId,
                                    state.loadingNextState
                                )
                            }
                        }
                    }
            }
                .loadNext()
        }
    }
}
