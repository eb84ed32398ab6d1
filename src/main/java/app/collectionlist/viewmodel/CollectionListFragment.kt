/*
 * Hosts a vertical RecyclerView of rails with two row types, a big row and a small row, each
 * drawing its cells from its own set of cell delegates; an optional header view is inserted above
 * the rails. onCreateView adds the header, onViewCreated wires the adapter, layout manager, scroll
 * wrappers and LiveData observers, and onStart and onStop attach and detach the row-position
 * callback. Clicks, focus and horizontal position changes are forwarded to the abstract viewModel.
 * The viewModel's collectionData is diffed into the adapter, errors are shown in a
 * ServiceErrorView, and performAction refreshes the view model.
 */
package app.collectionlist.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RailsRecyclerView
import app.availability.ui.resources.AvailabilityStickerResources
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.rail.items.RailItem
import app.recycler.adapter.ListDiffCallback
import app.recycler.decor.EdgeMarginDecorator
import app.recycler.pagination.ThresholdScrollListener
import app.recycler.prefetch.CellDelegatesManager
import ui.recycler.focus.FocusFallbackWrapper
import app.recycler.rail.row.RailRowData
import app.tv.rail.rows.BigRowDelegate
import app.tv.rail.rows.SmallRowDelegate
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import kotlinx.coroutines.launch
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import androidx.core.view.isVisible
import android.util.TypedValue
import app.main.tv.observers.MainMenuFragment
import app.tv.delegates.big.CollectionBigDelegate
import app.tv.delegates.big.MovieBigDelegate
import app.tv.delegates.big.ShowAllBigDelegate
import app.tv.delegates.big.ToStartBigDelegate
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createRowAdapters
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate

/**
 * [CollectionListFragment] - фрагмент с одной коллекцией: рельсы (большой и малый ряды)
 * и необязательный заголовок над ними.
 */
abstract class CollectionListFragment :
    BaseFragment(R.layout.fragment_collection_list),
    ErrorAction {

    /**
     * Passed to createRowAdapters and MovieBigDelegate when the lazy cell delegate managers are
     * first built, so a subclass must be able to supply it by the time onViewCreated runs.
     */
    abstract val collectionComponent: AvailabilityStickerResources

    /**
     * Supplied by the subclass; every callback and observer below reads it, so it must be usable
     * before onViewCreated.
     */
    abstract val viewModel: CollectionListViewModel

    /**
     * Resolved on first use by casting the parent fragment to MainMenuFragment, so scrollRails
     * requires this fragment to be hosted inside one or the cast throws ClassCastException.
     */
    private val translationRange by lazy {
        (parentFragment as MainMenuFragment).getTravelDistance()
    }
    /**
     * 16dp converted to pixels, the shift row 0 gets when translation equals translationRange; at
     * a density of 2.0 this is 32 px.
     */
    private val translationScale by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    }

    /**
     * Разметка View, который можно отображать над рельсами.
     */
    protected open val headerLayoutRes: Int?
        get() = null

    /**
     * Looked up through the current view on every read, so it is null before onCreateView, after
     * the view is destroyed, or if the adapter is another type.
     */
    internal val railAdapter: RailRowAdapter<RailRowData<Any>, Any>?
        get() = view?.findViewById<RailsRecyclerView>(R.id.collectionListRecycler)?.adapter
            as? RailRowAdapter<RailRowData<Any>, Any>

    open val recyclerView: RailsRecyclerView?
        get() = view?.findViewById(R.id.collectionListRecycler)

    /**
     * Shifts row 0 in proportion to translation; with translationRange 200, translation 100 and a
     * 32 px scale, row 0 moves by -16 px. Does nothing without a recycler or RailRowAdapter.
     */
    protected fun scrollRails(translation: Float) {
        val translationScale = translationScale
        val translationValue = (translation / translationRange) * translationScale
        (recyclerView?.adapter as? RailRowAdapter<*, *>)?.setRowTranslation(0, -translationValue)
    }

    /**
     * Shared by every cell delegate: marks the adapter dirty, saves the item in a view model
     * coroutine, then picks a tracking call by item type; other types get only the first two
     * steps.
     */
    private val onItemClick: (CatalogueItemBase) -> Unit = { item ->
        railAdapter?.dirty = true
        viewModel.launch { viewModel.saveClickedItem(item) }
        when (item) {
            is CatalogueElement.Collection2 -> {
                viewModel.trackClick(
                    contentId = item.id,
                    contentType = item.type,
                    alias = item.alias,
                    name = item.name,
                    isScrolable = true,
                )
            }
            is CatalogueElement.Cinema -> {
                // Cinema items use a separate tracking call that takes no name or scroll flag.
                viewModel.trackCinemaClick(
                    contentId = item.id,
                    contentType = item.type,
                    alias = item.alias,
                )
            }
            is CatalogueElement.Genre -> {
                viewModel.trackClick(
                    contentId = item.id,
                    contentType = item.type,
                    alias = item.alias,
                    name = item.name,
                    isScrolable = true,
                )
            }
            is RailItem.ShowAllItem -> {
                viewModel.trackClick(
                    contentId = item.id,
                    contentType = item.type,
                    alias = item.alias,
                    name = item.name,
                    isScrolable = true,
                )
            }
            is RailItem.RowItem -> {
                // The rowRangeEvent observer in onViewCreated destructures such a pair and posts
                // scrollRailTo with that row id and position 0.
                viewModel.rowRangeEvent(item.rowId to 0)
            }
            else -> Unit
        }
    }
    /**
     * Only gaining focus is reported; losing focus and the position argument are ignored.
     */
    private val onFocusChanged: (Boolean, Int) -> Unit = { focused, _ ->
        if (focused) {
            viewModel.onFocusChanged(true)
        }
    }

    /**
     * Lazy so collectionComponent and the callbacks are read only when onViewCreated first builds
     * SmallRowDelegate; the array from createRowAdapters is cast and spread into the manager.
     */
    private val contentPresenterFactory: CellDelegatesManager<List<CatalogueItemBase>> by lazy {
        CellDelegatesManager<List<CatalogueItemBase>>(
            *(createRowAdapters(onItemClick, onFocusChanged, collectionComponent) as Array<AdapterDelegate<List<CatalogueItemBase>>>),
        )
    }
    /**
     * Cell delegates for the big row, all sharing the same click and focus callbacks.
     */
    private val titlePresenterFactory: CellDelegatesManager<List<CatalogueItemBase>> by lazy {
        CellDelegatesManager<List<CatalogueItemBase>>(
            CollectionBigDelegate(onItemClick, onFocusChanged),
            MovieBigDelegate(onItemClick, onFocusChanged, collectionComponent),
            ShowAllBigDelegate(onItemClick, onFocusChanged),
            ToStartBigDelegate(onItemClick, onFocusChanged),
        )
    }

    /**
     * Installed as onRowPayload in onStart. When left is true it tracks paging, asks
     * rowLayoutManager to fetch covers for the selected positions and stores a SelectedItem;
     * otherwise pendingRowRequest is cleared to null.
     */
    private val onPositionChanged: (Int, Any, Boolean) -> Unit = { position, item, left ->
        val adapter = recyclerView?.adapter as? RailRowAdapter<*, *>
        if (adapter != null) {
            val currentItem = position
            val rowKey = adapter.state.currentSelectedRow
            val rowSelectedMap = adapter.state.selectedPositions
            if (left) {
                viewModel.launch { viewModel.trackPaging(item, rowKey, currentItem) }
                val pref = viewModel.rowLayoutManager
                pref.launch { pref.fetchCovers(rowSelectedMap, rowKey) }
            }
            // Finds the item at position in row rowKey of the current collectionData and maps it
            // to a title; no value, an out-of-range row or an out-of-range item all give null.
            val data = (viewModel.collectionData.value as Resource<List<RailRowData<CatalogueItemBase>>>?)
                ?.data
                ?.getOrNull(rowKey)
                ?.items
                ?.getOrNull(currentItem)
                ?.let {
                    viewModel.getItemTitle(it)
                }
            // Example: left true, row 2, position 4 and a non-null title give SelectedItem(title,
            // id of rowsLiveData row 2, 2, 4); a missing row id becomes an empty string.
            val loadNextPage = if (left && data != null) {
                val row = viewModel.rowsLiveData.value?.getOrNull(rowKey)?.id ?: ""
                SelectedItem(data, row, rowKey, currentItem)
            } else {
                null
            }
            viewModel.pendingRowRequest = loadNextPage
        }
    }

    /**
     * Inflates the base layout, which must have a ViewGroup root, then inflates headerLayoutRes
     * without a parent and inserts it as child 0 so it sits before the rails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val returnable = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        val layoutRes: Int? = this.headerLayoutRes
        val view: View?
        if (layoutRes != null) {
            val inflateView = layoutInflater.inflate(layoutRes, null)
            view = inflateView
            returnable.addView(inflateView, 0)
        } else {
            view = null
        }
        this.headerView = view
        return returnable
    }

    /**
     * Drops the header reference so the destroyed view hierarchy is not kept until the next
     * onCreateView.
     */
    override fun onDestroyView() {
        this.headerView = null
        super.onDestroyView()
    }

    /**
     * The callback is attached here and removed in onStop, so position changes are handled only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        railAdapter?.onRowPayload = onPositionChanged
    }

    override fun onStop() {
        super.onStop()
        railAdapter?.onRowPayload = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header starts hidden; the collectionData observer decides when to show it.
        headerView?.let { it.isVisible = false }
        val recycler = requireView().findViewById<RailsRecyclerView>(R.id.collectionListRecycler)
        // With no item animator, diff updates are applied without animation.
        recycler.itemAnimator = null
        recycler.setHasFixedSize(true)
        recycler.setItemViewCacheSize(3)
        // The same getRecycledViewPool call also supplies the adapter's pool below.
        recycler.setRecycledViewPool(getRecycledViewPool())

        val m = recycler.resources.getDimensionPixelSize(R.dimen.dp56)
        recycler.addItemDecoration(EdgeMarginDecorator(m))
        val cellDelegates = arrayOf<BaseAdapterDelegate<RailRowData<CatalogueItemBase>, CatalogueItemBase, out BaseAdapterDelegate.BaseViewHolder>>(
            BigRowDelegate(titlePresenterFactory),
            SmallRowDelegate(contentPresenterFactory),
        )
        // Each row delegate is registered for key events before being handed to the adapter.
        cellDelegates.forEach { addKeyListener(it) }
        val adapter = RailRowAdapter(recycler, cellDelegates, viewPool = getRecycledViewPool())
        // Which items the adapter keeps is decided per item by the view model.
        adapter.itemFilter = { viewModel.isItemVisible(it) }
        val pagingSize = 5
        val context = recycler.context
        val layoutManager = DecoratableLinearLayoutManager(context)
        layoutManager.recycleChildrenOnDetach = true
        val context2 = recycler.context
        // Given the layout manager and a threshold of 5; its callback requests the next page only
        // while the recycler is attached to a window.
        val button = ThresholdScrollListener(layoutManager, pagingSize) {
            if (recycler.isAttachedToWindow) {
                viewModel.loadNextPage()
            }
        }

        // Centers focused rows with an offset of minus half the small-row title height, so a 40 px
        // title shifts the center by -20 px; the paging listener is passed in too.
        val smoothScrollWrapper = CenteredSmoothScrollWrapper(
            context2,
            false,
            button,
            SmoothScrollWrapper.ScrollStrategy.InnerRecycler,
            centerOffset = -recycler.resources.getDimensionPixelSize(R.dimen.small_row_title_height) / 2,
        )
        // The fallback condition always returns true; the wrapper serves both as a key listener
        // and as the layout manager's delegate.
        val bindingAdapter = FocusFallbackWrapper({ true }, smoothScrollWrapper)
        addKeyListener(bindingAdapter)
        layoutManager.delegate = bindingAdapter
        layoutManager.initialPrefetchItemCount = 5
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        // Posting defers scrollRailTo past the current frame; railAdapter is read again then, so a
        // destroyed view turns the call into nothing.
        viewModel.rowRangeEvent.observe(viewLifecycleOwner) { (rowId, currentItem) ->
            recyclerView?.post { railAdapter?.scrollRailTo(rowId, currentItem) }
        }
        viewModel.reloadTrigger.observe(viewLifecycleOwner)
        viewModel.collectionData.observe(viewLifecycleOwner) { data ->
            val emptyList = emptyList<Any>()

            val fragmentRef = requireView().findViewById<View>(R.id.collectionProgressBar)
            val loading = (data is Resource.Loading)
            fragmentRef.visibility = if (loading && viewModel.isLoading.not()) View.VISIBLE else View.GONE

            val service = requireView().findViewById<ServiceErrorView>(R.id.collectionServiceError)
            // A service error shows the error view and hides both the rails and the header.
            val serviceError = data.isNetworkServiceError()
            service.visibility = if (serviceError) View.VISIBLE else View.GONE

            val collection = requireView().findViewById<RailsRecyclerView>(R.id.collectionListRecycler)
            val visible = serviceError.not() && viewModel.isLoading
            collection.visibility = if (visible) View.VISIBLE else View.GONE

            headerView?.let { it.isVisible = !serviceError && !viewModel.isLoading }

            // Visibility is updated even without an adapter, but row updates stop here.
            if (railAdapter == null) return@observe
            when (data) {
                is Resource.Loading,
                is Resource.Success,
                is Resource.Complete,
                -> {
                    // Loading, Success and Complete all may carry rows; non-empty rows are diffed
                    // against the adapter's current items, otherwise the adapter is cleared.
                    val rows = data.data as Collection<*>?
                    if (!rows.isNullOrEmpty()) {
                        val railsView = requireView().findViewById<RailsRecyclerView>(R.id.collectionListRecycler)
                        val currentAdapter = railsView.adapter as RailRowAdapter<Any, Any>
                        val prevItems = currentAdapter.items as List<Any>?
                        val oldRows = prevItems ?: emptyList
                        val dataRows = data.data!! as List<RailRowData<Any>>

                        // The diff runs on the main thread with move detection; items are replaced
                        // before dispatching so the notifications match the new list.
                        DiffUtil.calculateDiff(ListDiffCallback(oldRows, dataRows), true)
                            .also { result ->
                                currentAdapter.items = data.data
                                result.dispatchUpdatesTo(currentAdapter)
                            }
                    } else {
                        val railsView = requireView().findViewById<RailsRecyclerView>(R.id.collectionListRecycler)
                        val currentAdapter = railsView.adapter as RailRowAdapter<Any, Any>

                        // Clearing uses setRows plus a full refresh rather than a diff.
                        currentAdapter.setRows(emptyList, true)
                        currentAdapter.notifyDataSetChanged()
                    }
                    // Focus is restored once per request and only on Complete, preferring a
                    // visible header; resetting the flag leaves focus alone on later emissions.
                    if (restoreFocus && data is Resource.Complete) {
                        if (headerView?.visibility == View.VISIBLE) {
                            headerView?.requestFocus()
                        } else {
                            // Posted so the restore runs after the new rows have been laid out.
                            requireView().findViewById<RailsRecyclerView>(R.id.collectionListRecycler)
                                .post { viewModel.restoreRowFocus(data) }
                        }
                        restoreFocus = false
                    }
                }
                is Resource.Error -> {
                    // Focus changes on the error view are reported together with the current error
                    // resource.
                    requireView().findViewById<ServiceErrorView>(R.id.collectionServiceError)
                        .setOnFocusChangeListener { _, hasFocus ->
                            viewModel.onErrorFocusChanged(data, hasFocus)
                        }
                    // The trailing lambda routes the error view's action to onErrorAction with
                    // this error.
                    ErrorDisplayUtils.displayErrorWithView(
                        this,
                        data.throwable,
                        requireView().findViewById<ServiceErrorView>(R.id.collectionServiceError),
                    ) {
                        viewModel.onErrorAction(data)
                    }
                }
            }
        }
    }

    /**
     * Reached through ErrorAction; retries by asking the view model to refresh.
     */
    override fun performAction() {
        viewModel.refresh()
    }

    /**
     * Set by subclasses; the collectionData observer consumes and resets it on the next Complete
     * result.
     */
    protected var restoreFocus: Boolean = false

    /**
     * Holds the inflated header between onCreateView and onDestroyView; null when headerLayoutRes
     * is null.
     */
    private var headerView: View? = null

    internal companion object
}
