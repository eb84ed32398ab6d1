/*
 * Runs a TV screen of vertically stacked content rails with a preview area that follows the
 * selected cell. Rows arrive from the view model's UI state LiveData and go through
 * HoverAdapterItemsUpdateHelper into one lazily built HoverRailRowAdapter. When a cell is bound,
 * the fragment saves the carousel position, looks up that cell's details and emits DetailsShown,
 * which the same observer hands to the HoverPreviewer. Focus also drives the side panel: leaving
 * the rails to the left opens it, and the rails gaining focus close it.
 */
package app.sport.rail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import app.content.item.ContentItem
import app.content.card2.ContentCard
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.recycler.adapter.createHoverDelegate
import app.recycler.adapter.row.createRowHoverDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.row.ItemsProvider
import app.ui.list.ItemList
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.HoverSportViewModelFactory
import ru.fenvinor.feature.sport.tv.hover.viewbinding.databinding.FragmentHoverSportBinding
import ru.fenvinor.ui.tv.hover.presentation.base.helper.HoverAdapterItemsUpdateHelper
import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter
import app.di.AppScopes
import app.rail.cell.delegates.second.ThirdCellDelegateFactory
import app.tv.rail.delegates.banner.bannerRowAdapterDelegate
import app.tv.hover.rail.row.delegate.tournament.tournamentRowAdapterDelegate
import ui.rows.extra.model.ExtraRowModel
import app.ui.visibility.PanelState
import app.recycler.layout.LayoutManagerWrapper
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import ui.rows.filter.model.ListRowModel
import toothpick.Scope
import unnamed.RailAdaptersFactory
import tv.fenvinor.androidtv.R

internal class HoverSportFragment : BaseFragment(R.layout.fragment_hover_sport) {

    private lateinit var itemsUpdateHelper: HoverAdapterItemsUpdateHelper

    /**
     * The view model is built on first access from a factory pulled out of the toothpick scope,
     * wrapped so it can take saved state.
     */
    val viewModel by lazy {
        val scope: Scope = AppScopes.HOVER_SPORT_INTERNAL_SCOPE.getScope()
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                owner = this,
                viewModelFactory = scope.getInstance(HoverSportViewModelFactory::class.java, null),
                defaultArgs = null,
            ),
        )[HoverSportViewModel::class.java]
    }


    /**
     * The position parameter is passed on to getDetailsContainer; the item argument is ignored and
     * the row comes from the adapter's current selection instead.
     */
    private val onRowSelected: (position: Int, item: Any) -> Unit = { position, _ ->
        with(viewModel) {
            val rowIndex = rowAdapter.toRealPosition(rowAdapter.state.currentSelectedRow)
            val positionInSelectedRow = rowAdapter.getSelectedPositionsMap()
            // getOrNull turns an out-of-range row index into null, so nothing is saved or emitted
            // for a selection with no matching row.
            val id = rowsState.rows.getOrNull(rowIndex)?.id
            if (id != null) {
                // The carousel state is saved before the details are looked up, so it is recorded
                // even when getDetailsContainer returns null and no DetailsShown is emitted.
                carouselStateSaver.saveState(rowIndex, positionInSelectedRow)
                getDetailsContainer(id, position)?.let {
                    uiStateFlow.tryEmit(HoverSportUiState.DetailsShown(it))
                }
            }
        }
    }

    /**
     * Gives the centring offset for a row. ListRowModel and ExtraRowModel rows get 0, and every
     * other row gets the pixel size of R.dimen.dp135. The same function feeds both the items
     * update helper and the scroll wrapper, so the two use the same offsets.
     */
    private val rowHeightProvider: (position: Int) -> Int = { position ->
        val row = rowAdapter.getRowAt(position)
        when (row) {
            is ListRowModel, is ExtraRowModel ->
                0
            else ->
                resources.getDimensionPixelSize(R.dimen.dp135)
        }
    }


    /**
     * Maps the focused row to a type: ExtraRowModel gives 1 and any other row gives 0.
     */
    private val focusedRowTypeMapper: (ItemsProvider<ContentItem>) -> Int = FocusedRowTypeMapper

    // Leaving the rails to the left opens the side panel
    private val itemFilter: (direction: Int) -> Boolean = { direction ->
        if (direction == View.FOCUS_LEFT) {
            viewModel.panelInteractor.panelState.offer(PanelState.OPEN)
        }
        true
    }

    /**
     * The rails gaining focus closes the side panel. A loss of focus and the position are ignored.
     */
    @JvmField val onFocusChanged: (hasFocus: Boolean, position: Int) -> Unit = { hasFocus, _ ->
        if (hasFocus) {
            viewModel.panelInteractor.panelState.offer(PanelState.CLOSED)
        }
    }

    /**
     * A click moves the selected row back to its first cell, whatever item was clicked.
     */
    @JvmField val onItemClick: (item: ContentItem.KeyedItem.IdentifiedItemSecond) -> Unit = {
        rowAdapter.scrollToCell(rowAdapter.state.currentSelectedRow, 0)
    }

    /**
     * Each RailAdaptersFactory instance is cast to an initializer function and run only on first
     * access.
     */
    private val cardDelegateManager by lazy(RailAdaptersFactory(1, this) as () -> CellDelegatesManager<*>)
    private val headerDelegateManager by lazy { CellDelegatesManager(ThirdCellDelegateFactory.createDelegate()) }
    private val rowDelegateManager by lazy(RailAdaptersFactory(2, this) as () -> CellDelegatesManager<*>)
    private val footerDelegateManager by lazy(RailAdaptersFactory(0, this) as () -> CellDelegatesManager<*>)

    /**
     * This is evaluated lazily, when rowAdapter is first read in onViewCreated. By then
     * onRowLoadMore, which is declared further down, has already been initialized.
     */
    private val rowDelegates by lazy {
        arrayOf(
            cardDelegateManager.createHoverDelegate(),
            headerDelegateManager.createRowHoverDelegate(onRowLoadMore) { true },
            tournamentRowAdapterDelegate(typedAdapterDelegatesManager = rowDelegateManager),
            bannerRowAdapterDelegate(typedAdapterDelegatesManager = footerDelegateManager),
        )
    }

    val rowAdapter: HoverRailRowAdapter<ItemList<ContentItem>, ContentItem> by lazy {
        HoverRailRowAdapter(
            enableRowsUnderFocused = focusedRowTypeMapper,
            delegates = *rowDelegates,
        ).apply {
            // The fragment's filter always returns true. Its only side effect is opening the panel
            // on FOCUS_LEFT.
            itemFilter = this@HoverSportFragment.itemFilter
            onCellBound = this@HoverSportFragment.onRowSelected
        }
    }

    /**
     * Looks up the row at the adapter position and asks the view model to load more by that row's
     * id. A missing row or a null id does nothing.
     */
    private val onRowLoadMore: (Int) -> Unit = { position ->
        rowAdapter.getRowAt(position)?.id?.also(viewModel::loadMore)
    }

    private val previewer = HoverPreviewer()

    val viewBinding by viewBinding(HoverSportBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is created per view, because it needs the rowAdapter and the row content
        // height resource, and it must exist before the observer below calls setItems.
        itemsUpdateHelper = HoverAdapterItemsUpdateHelper(
            lifecycle = lifecycle,
            adapter = rowAdapter,
            rowHeight = resources.getDimensionPixelSize(R.dimen.hover_row_content_height),
            centerOffsetProvider = rowHeightProvider,
            onItemFocused = onRowSelected,
        )

        with(viewBinding) {
            previewer.attach(
                lifecycle = lifecycle,
                playerView = hoverSportPlayer,
                accessAgeView = hoverSportAccessAge,
                backgroundBinder = HoverSportPairBinding(hoverSportBackgroundPrev, hoverSportBackgroundNext),
            )
            with(hoverSportListRecycler) {

                // With no item animator, rows replaced by setItems appear without animation.
                itemAnimator = null
                rowAdapter
                    .also {
                        // The adapter keeps a reference to the RecyclerView. onDestroyView clears
                        // it together with the adapter.
                        it.recyclerView = this
                        adapter = it
                    }

                layoutManager =
                    DecoratableLinearLayoutManager(context).apply {
                        // The layout manager's delegate is set to a wrapper around a centred
                        // smooth-scroll wrapper that wraps this same layout manager. Scrolling
                        // therefore centres rows using rowHeightProvider offsets.
                        this::delegate.set(
                            LayoutManagerWrapper(
                                wrappee = CenteredSmoothScrollWrapper(
                                    context = this@with.context,
                                    wrappee = this,
                                    scrollStrategy = SmoothScrollWrapper.ScrollStrategy.InnerRecycler,
                                    centerOffsetProvider = rowHeightProvider,
                                )
                            )
                        )
                    }

                    // Observing with viewLifecycleOwner ties the observer to this view, so a
                    // recreated view gets a fresh observer.
                    viewModel
                        .uiStateLiveData
                        .observe(viewLifecycleOwner) { uiState ->
                             when (uiState) {
                                 HoverSportUiState.Idle -> {
                                 }

                                 is HoverSportUiState.RowsLoading -> {
                                     // The initial row list is applied without forceRedraw, while
                                     // single-row loads and updates below force a redraw.
                                     itemsUpdateHelper.setItems(uiState.rows, forceRedraw = false)
                                 }

                                 is HoverSportUiState.RowLoading -> {
                                     itemsUpdateHelper.setItems(uiState.rows, forceRedraw = true)
                                 }
                                 is HoverSportUiState.RowsUpdate -> {
                                     itemsUpdateHelper.setItems(uiState.rows, forceRedraw = true)
                                 }
                                 is HoverSportUiState.DetailsShown -> {
                                     previewer.setCurrentItem(uiState.detailsContainer)
                                 }
                             }
                        }
            }
        }
    }

    /**
     * The helper is marked not visible before the superclass pauses.
     */
    override fun onPause() {
        viewModel.lifecycleHelper.visible = false
        super.onPause()
    }

    override fun onResume() {
        // The helper is resumed before the superclass resumes, and focus is requested only after
        // it.
        viewModel.lifecycleHelper.resume()
        super.onResume()
        // The rails take the focus, as the catalogue's list does, so the keys reach this screen.
        viewBinding.hoverSportListRecycler.requestFocus()
    }

    override fun onDestroyView() {
        // The fragment and its lazily built adapter outlive the view, so both links between them
        // are cut here.
        rowAdapter.recyclerView = null
        viewBinding.hoverSportListRecycler.adapter = null

        super.onDestroyView()
    }

    private object FocusedRowTypeMapper : (ItemsProvider<ContentItem>) -> Int {
        override fun invoke(focusedRowItem: ItemsProvider<ContentItem>): Int =
            when (focusedRowItem) {
                is ExtraRowModel -> TYPE_EXTRA_ROW
                else -> TYPE_REGULAR_ROW
            }

        private const val TYPE_REGULAR_ROW = 0
        private const val TYPE_EXTRA_ROW = 1
    }

    /**
     * Binds to the fragment's current view with requireView, so it must only be used while a view
     * exists.
     */
    private class HoverSportBindingFactory : (Fragment) -> FragmentHoverSportBinding {
        override fun invoke(fragment: Fragment): FragmentHoverSportBinding {
            return FragmentHoverSportBinding.bind(fragment.requireView())
        }
    }

    companion object

}
