package app.sport.rail

import android.content.Context
import androidx.lifecycle.liveData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.view.extensions.intOrZero
import app.view.extensions.switchMapLiveData
import app.core.viewmodel.BaseViewModel
import app.domain.payment.ProductType
import ru.app.common.data.network.url.encode
import app.pagination.Paginator
import app.pagination.state.LoadingState
import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import x0.a.a.e.g.c.a.prefetch.RowPrefetcher
import app.mapper.findCollection
import ru.app.feature.catalogue.hover.data.mapper.collection.search.findHoverEntry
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
    val stateLiveData by lazy { trigger.switchMapLiveData { liveData<HoverSportUiState> { reloadSportHome() } } }

    private val itemsUpdateDelegate =
        SportItemsUpdateDelegate(this, TitledListViewHolder(interactor))

    /**
     * The lambda resolves a row id and position to a cached card so the prefetcher can fetch its
     * image; it gets null when the entry or its details are missing.
     */
    val rowPrefetcher = RowPrefetcher(context, 1, 2, 5, { it, pos ->
        findCell(it, pos)?.cardImage
    })

    private val uiState = MutableStateFlow<HoverSportUiState>(HoverSportUiState.Idle)
    private val paginators: MutableMap<String, Paginator<ContentItem>> = mutableMapOf()

    override fun showContent() {
        launch {
            // invalidate cache for provided collections
            val changedCollections = mutableSetOf<String>()

            // The interactor fills changedCollections while loading, so the set is read only after
            // this call returns.
            interactor.loadAndUpdateOnAir(changedCollections).apply {
                // Row caches are dropped and a RowsUpdate emitted only when the delegate reports
                // that items actually changed.
                if (itemsUpdateDelegate.updateItems(this)) {
                    // invalidate cache for updated items.
                    itemsConverter.invalidateRows(changedCollections)
                    uiState.value = HoverSportUiState.RowsUpdate(null)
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
        TODO("Not yet implemented")
    }

    override fun onCleared() {
        itemsUpdateDelegate.run {
            // The delegate is cleaned up before the coroutine context is cancelled, and both
            // happen before the base class clears.
            cleanUpDelegate()
            coroutineContext.cancel()
        }
        super.onCleared()
    }

    private fun findCell(rowId: String, position: Int): ItemContainer<Background>? =
        interactor.loadedCollections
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
                        productAlias = encode(
                            "subscription",
                            alias,
                        ),
                        paymentFlow = true,
                        hasPromoCode = false,
                        productType = ProductType.SPORT,
                    )
                )
            }

            is ContentItem.LogoItem ->
                dependencies.openLogoItem(item.commonData.id)

            else -> Unit
        }
    }

    private suspend fun reloadSportHome() {
        // Loading is published before the request so the UI shows progress; any Throwable,
        // cancellation included, ends as an Error state.
        uiState.value = HoverSportUiState.RowsLoading(null, LoadingState.Loading)
        try {
            interactor.loadSportHome()
            uiState.value = HoverSportUiState.RowsLoading(null, LoadingState.Success)
        } catch (t: Throwable) {
            uiState.value = HoverSportUiState.RowsLoading(null, LoadingState.Error(t))
        }
    }

    fun onLoadMoreCells(rowId: String) {
        launch {
            // One paginator per row id, created on the first load-more for that row and reused
            // afterwards, so repeated calls continue from where the previous page ended instead of
            // restarting.
            paginators.getOrPut(rowId) {
                Paginator<ContentItem>(
                    pageSize = 10,
                    startOffset = interactor.loadedCollections.findCollection(rowId)?.items?.size.intOrZero(),
                    adapter = { offset, maxCount ->
                        interactor.toPaginationResult(interactor.loadSportCollection(rowId, offset, maxCount))
                    },
                )
                    .also { paginator ->
                        // collected in the view model's scope, not in the loading coroutine
                        this@HoverSportViewModel.launch {
                            paginator.stateFlow.collect { state ->
                                uiState.value = HoverSportUiState.RowLoading(
                                    null,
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
