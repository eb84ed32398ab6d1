/*
 * Shows a vertical list of horizontal rails of content items with a hover preview player above
 * them, and keeps both in step with a view model. Lazily built cell delegates feed the row
 * delegates, which feed the rail adapter. The recycler's wrapped layout manager asks the view
 * model for more rows as scrolling nears the end. Each state emission hands items to an update
 * helper, may trigger row loading, updates the preview and, when focus is requested on content,
 * posts a scroll runnable. Subclasses supply the view model and the content-row cell manager.
 */
package hover.movies.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.rail.row.ItemsProvider
import app.pagination.state.LoadingState
import hover.rail.ThresholdRailWrapper
import hover.movies.view.ItemsState.ItemsType
import ru.fenvinor.ui.tv.hover.presentation.movies.binding.HoverMoviesHoverBinder
import hover.movies.view.databinding.FragmentHoverMoviesBinding
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import app.content.filter.ClearReceiverAction
import app.content.filter.GenreHoverDelegateInitializer
import app.content.filter.GenreHoverDelegates
import app.content.filter.GenreShowAllDelegates
import app.content.filter.GenreToStartDelegates
import app.content.filter.ItemTypeFilterCover
import app.content.filter.ItemTypeFilterGroup
import app.content.filter.ItemTypeFilterGroupB
import app.content.filter.ResetReceiverAction
import app.rail.cell.delegates.second.ThirdCellDelegateFactory
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailDelegateProvider
import app.rail.hover.row.HoverRailRowDelegate
import app.tv.rail.delegates.content.HoverRowDelegates
import app.tv.hover.rail.row.delegate.genre.GenreRowConfig
import app.tv.hover.rail.row.delegate.genre.GenreRowConfigurer
import app.tv.hover.rail.row.delegate.genre.SkeletonRowPredicate
import ui.rows.skeleton.model.SkeletonRowModel
import app.ui.list.ItemList
import app.ui.visibility.PanelState
import ui.rail.cell.DslRailCellDelegate
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.ui.tv.hover.presentation.base.helper.HoverAdapterItemsUpdateHelper
import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter
import tv.fenvinor.androidtv.R
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ui.rail.cell.RailCellDsl
import app.ui.carousel.holder.RailRowDslBuilder
import unnamed.ListDiffCalculator

abstract class HoverMoviesFragment : BaseFragment(R.layout.fragment_hover_movies) {

    /**
     * The lazy delegates and the layout manager read this, so it must be ready before the adapter
     * is first accessed.
     */
    abstract val viewModel: HoverMoviesViewModel

    /**
     * Passed to the content row delegate in typedDelegatesLazy, which reads it on first adapter
     * access.
     */
    abstract val itemsFlow: CellDelegatesManager<List<ContentItem>>

    /**
     * Assigned in onViewCreated before the state observer is registered, since that observer uses
     * it.
     */
    private lateinit var adapterItemsUpdateHelper: HoverAdapterItemsUpdateHelper

    private val viewBinding by viewBinding(FragmentHoverMoviesBinding::bind)

    /**
     * Attached in onViewCreated and detached in onDestroyView, so it follows the view's lifecycle.
     */
    private val hoverPreviewer = HoverPreviewer()

    /** The cells' focus callback, for the cell delegates that the subclasses make. */
    protected val onItemFocusChanged: (Boolean, Int) -> Unit = { isFocused, keyCode -> onItemFocusChanged(isFocused, keyCode) }

    /** The click callback of the "to start" cells, for the cell delegates of the subclasses. */
    protected val onItemClicked: (ContentItem.KeyedItem) -> Unit = { item -> onItemClicked(item) }

    /**
     * Cell manager for genre rows: a default cell, cover cells whose clicks go to the view model,
     * "to start" cells that scroll back, and "show all" cells whose clicks go to the view model.
     * Each filter picks the item type its delegate handles. It is lazy because it reads the
     * abstract viewModel, which is not usable while this class is being constructed.
     */
    private val adapterDelegatesLazy = lazy {
        CellDelegatesManager(
            ThirdCellDelegateFactory.createDelegate(),
            DslRailCellDelegate<ContentItem.CoverItem, ContentItem, ViewBinding>(
                GenreHoverDelegates.genreHoverCellSpec,
                GenreHoverDelegateInitializer.INSTANCE as RailCellDsl.() -> Unit,
                ItemTypeFilterCover,
                ItemClickReference(viewModel) as (ContentItem.CoverItem) -> Unit,
                ::onItemFocusChanged
            ),
            DslRailCellDelegate<ContentItem.KeyedItem.IdentifiedItemSecond, ContentItem, ViewBinding>(
                GenreToStartDelegates.genreToStartCellSpec,
                ClearReceiverAction,
                ItemTypeFilterGroupB,
                ::onItemClicked,
                ::onItemFocusChanged
            ),
            DslRailCellDelegate<ContentItem.KeyedItem.IdentifiedItemFirst, ContentItem, ViewBinding>(
                GenreShowAllDelegates.genreShowAllCellSpec,
                ResetReceiverAction,
                ItemTypeFilterGroup,
                ItemClickDelegate(viewModel) as (ContentItem.KeyedItem.IdentifiedItemFirst) -> Unit,
                ::onItemFocusChanged
            ),
        ) as CellDelegatesManager<List<ContentItem>>
    }

    /**
     * Holds only the default cell delegate and is used by the skeleton row delegate.
     */
    private val skeletonItemsLazy = lazy {
        CellDelegatesManager(
            ThirdCellDelegateFactory.createDelegate()
        ) as CellDelegatesManager<List<ContentItem>>
    }

    /**
     * Row delegates: skeleton rows, content rows that use itemsFlow with a strict list diff, and
     * genre rows built on adapterDelegatesLazy. Every row delegate reports row requests through
     * onRowRequested.
     */
    private val typedDelegatesLazy = lazy {
        arrayOf(
            HoverRailDelegateProvider.createDelegate(skeletonItemsLazy.value),
            HoverRowDelegates.createHoverDelegate(
                itemsFlow,
                ::onRowRequested,
                ListDiffCalculator.calculateDiffStrictInstance as (List<ContentItem>, List<ContentItem>) -> DiffUtil.DiffResult
            ),
            HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding>(
                adapterDelegatesLazy.value, GenreRowConfigurer() as RailRowDslBuilder<ItemList<ContentItem>, ContentItem, ViewBinding>.() -> Unit, SkeletonRowPredicate,
                ::onRowRequested, GenreRowConfig.genreRowConfig, null
            )
        )
    }

    /**
     * Reading this forces all the lazy delegate values. It uses rowItemTypeChecker for view types
     * and the fragment's shared recycled view pool.
     */
    private val railAdapterLazy = lazy {
        HoverRailRowAdapter<ItemList<ContentItem>, ContentItem>(
            ::rowItemTypeChecker,
            getRecycledViewPool(),
            *typedDelegatesLazy.value as Array<HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, out ViewBinding>>
        ).apply {
            // Key codes from the rows go to onBackKeyHandled, which always returns true.
            itemFilter = ::onBackKeyHandled
            onCellBound = ::onRowItemFocused
        }
    }

    val railAdapter: HoverRailRowAdapter<ItemList<ContentItem>, ContentItem>
        get() = railAdapterLazy.value

    val hoverRecycler: RailsRecyclerView
        get() = viewBinding.hoverListRecycler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here, not at construction, because it needs the lifecycle, the resources and a
        // usable railAdapter.
        adapterItemsUpdateHelper = HoverAdapterItemsUpdateHelper(
            lifecycle,
            railAdapter,
            resources.getDimensionPixelSize(R.dimen.hover_row_content_height),
            rowHeightProvider,
            ::onRowItemFocused
        )

        // The binder receives two background views, one marked previous and one marked next.
        hoverPreviewer.attach(
            lifecycle = lifecycle,
            playerView = viewBinding.hoverPlayer,
            accessAgeView = viewBinding.hoverAccessAge,
            backgroundBinder = HoverMoviesHoverBinder(
                prevViewBinding = viewBinding.hoverBackgroundPrev,
                nextViewBinding = viewBinding.hoverBackgroundNext
            )
        )

        hoverRecycler.apply recycler@{
            // No item animator, a fixed size, five cached views and the same pool the adapter
            // uses, so nested rails can reuse views.
            setItemAnimator(null)
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            setRecycledViewPool(this@HoverMoviesFragment.getRecycledViewPool())
            // The adapter keeps a reference to the recycler, which onDestroyView clears.
            adapter = railAdapter.also { it.recyclerView = this }
            layoutManager = DecoratableLinearLayoutManager(context).apply {
                // Chain of layout delegates: ThresholdRailWrapper calls onLoadMoreRows once
                // scrolling enters its threshold, and CenteredSmoothScrollWrapper centers rows
                // with offsets from rowHeightProvider, using the inner recycler strategy.
                delegate = (
                    LayoutManagerWrapper(
                        CenteredSmoothScrollWrapper(
                            context = context,
                            wrappee = ThresholdRailWrapper(
                                adapter = this@recycler.adapter as HoverRailRowAdapter<*, *>,
                                wrappee = this,
                                onScrolledInThreshold = viewModel::onLoadMoreRows
                            ),
                            scrollStrategy = SmoothScrollWrapper.ScrollStrategy.InnerRecycler,
                            centerOffsetProvider = rowHeightProvider
                        )
                    )
                )
            }
        }

        // Focus requests from the view model are fed back into onFocusRequestChange.
        viewModel.requestFocusLiveData.observe(viewLifecycleOwner, viewModel::onFocusRequestChange)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapterItemsUpdateHelper.apply {
                // Computed before setItems, so the check runs against the list held before this
                // update. Null items give false without calling isContentChanged.
                val itemsChanged = state.items.items != null &&
                    isContentChanged(state.items.items, state.items.type == ItemsType.INIT_SKELETON)
                setItems(state.items.items, state.items.type == ItemsType.INIT_SKELETON)
                // Runs on every emission while vertical pagination is idle, not only on the first
                // one.
                if (state.verticalPagination.loadingNextState is LoadingState.Idle) {
                    viewModel.loadRows()
                }
                state.details?.let { details ->
                    hoverPreviewer.setCurrentItem(details)
                }

                // Only content can take focus. Skeleton or other item types leave the recycler
                // unfocusable.
                val canRequestFocus = state.items.type == ItemsType.CONTENT

                hoverRecycler.isFocusable = canRequestFocus

                // The request flag is cleared first so later emissions do not repeat the scroll.
                // The scroll is posted so it runs after the recycler has processed the new items,
                // and it is told whether the items changed.
                if (state.requestFocus && canRequestFocus) {
                    viewModel.onFocusRequestChange(false)
                    hoverRecycler.post(RailScrollRunnable(RowsHolder(this@HoverMoviesFragment), itemsChanged))
                }
            }
        }

        // The player moves left by the same amount the menu reports.
        viewModel.menuTranslationCallback.observe(viewLifecycleOwner) { offset ->
            viewBinding.hoverPlayer.translationX = -offset
        }
    }

    override fun onDestroyView() {
        // The adapter's reference to the recycler is dropped and the recycler's adapter is removed
        // before super, so neither keeps the destroyed view alive.
        with(railAdapter) {
            recyclerView = null
        }
        hoverRecycler.adapter = null
        hoverPreviewer.detach()
        super.onDestroyView()
    }

    // Skeleton rows get view type 1, all other rows 0.
    private fun rowItemTypeChecker(item: ItemsProvider<ContentItem>): Int {
        return if (item is SkeletonRowModel) 1 else 0
    }

    // Opens the menu for code 17 and always reports the event as handled.
    private fun onBackKeyHandled(keyCode: Int): Boolean {
        if (keyCode == 17) {
            viewModel.setMenuVisible(PanelState.OPEN)
        }
        return true
    }

    /**
     * keyCode is ignored here. Any cell gaining focus closes the menu.
     */
    private fun onItemFocusChanged(isFocused: Boolean, keyCode: Int) {
        if (isFocused) {
            viewModel.setMenuVisible(PanelState.CLOSED)
        }
    }

    private fun onItemClicked(item: ContentItem.KeyedItem) {
        // The clicked item is ignored. The currently selected row scrolls back to its first cell.
        railAdapter.scrollToCell(railAdapter.state.currentSelectedRow, 0)
    }

    /**
     * Reports the selected row converted by toRealPosition, the focused cell position and the map
     * of selected positions. rowItem is not used.
     */
    private fun onRowItemFocused(cellPosition: Int, rowItem: Any) {
        railAdapter.run {
            viewModel.onItemFocused(
                toRealPosition(state.currentSelectedRow),
                cellPosition,
                getSelectedPositionsMap()
            )
        }
    }

    private fun onRowRequested(position: Int) {
        // If no row exists at the position, or the row has no id, nothing is requested.
        railAdapter.getRowAt(position)?.id?.let { rowId ->
            viewModel.loadMoreCellsForRow(rowId)
        }
    }

    // Skeleton rows get no offset, content rows a fixed one.
    private val rowHeightProvider: (Int) -> Int = { index ->
        if (railAdapter.getRowAt(index) is SkeletonRowModel) {
            0
        } else {
            resources.getDimensionPixelSize(R.dimen.dp135)
        }
    }

    companion object
}
