/*
 * Extends DslRailRowDelegate with three hover-rail behaviors: next-page reports from scrolling
 * inside a row, row enablement through a HoverRailRowAdapter, and an optional custom diff for cell
 * lists. When an inner scroll crosses the paging threshold, the delegate finds the row's position
 * in the outer recycler and hands it to the optional callback. Binding and row selection both act
 * through railRowAdapter, and only when it is a HoverRailRowAdapter.
 */
package app.rail.hover.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.RailLayoutHost
import app.recycler.pagination.PageDirection
import app.recycler.pagination.ScrollPageDetector
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder
import app.recycler.rail.row.ItemsProvider
import app.ui.carousel.holder.DslRailRowDelegate
import app.ui.carousel.holder.ItemViewHolderFactory
import app.ui.carousel.holder.RailRowDslBuilder
import app.ui.list.ItemList
import app.view.extensions.getViewHolderContext
import androidx.recyclerview.widget.DiffUtil
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.StartOffsetWrapper

/**
 * Row delegate for hover rails.
 *
 * Reports the row position when scrolling inside the row reaches the next page threshold.
 */
class HoverRailRowDelegate<TRow : ItemList<TCellItemBase>, TCellItemBase, TViewBinding : androidx.viewbinding.ViewBinding>(
    cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>,
    initializerBlock: RailRowDslBuilder<TRow, TCellItemBase, TViewBinding>.() -> Unit,
    on: ItemsProvider<TCellItemBase>.(List<ItemsProvider<TCellItemBase>>, Int) -> Boolean,
    private val onInsideRowScrolledInNextThreshold: ((index: Int) -> Unit)? = null,
    typedAdapterDelegate: ViewHolderSpec,
    cellsDiffCalculator: (
    (oldItems: List<TCellItemBase>, newItems: List<TCellItemBase>) -> DiffUtil.DiffResult
    )? = null
) : DslRailRowDelegate<TRow, TCellItemBase, TViewBinding>(
    cellDelegatesManager,
    -1,
    typedAdapterDelegate,
    initializerBlock, on
) {
    /**
     * The detector exists only when a threshold callback was given, so rows without one skip page
     * detection entirely.
     */
    private val pagingHelper: ScrollPageDetector? =
        if (onInsideRowScrolledInNextThreshold == null) {
            null
        } else {
            // A visible threshold of 4 is passed to the detector, which decides when a scroll
            // counts as reaching the next page.
            ScrollPageDetector(visibleThreshold = 4)
        }
    private val diffCalculator = cellsDiffCalculator

    override fun onRailScrolled(
        recyclerView: RecyclerView,
        dx: Int,
    ) {
        // The climb starts at the inner recycler itself and moves toward the view that the outer
        // RecyclerView holds directly.
        var target: View? = recyclerView
        var position: Int? = null
        val layoutManager = recyclerView.layoutManager

        // Without a LinearLayoutManager or a detector, the scroll does nothing here.
        if (layoutManager is LinearLayoutManager && pagingHelper != null) {
            val page =
                pagingHelper.detectPage(
                    layoutManager = layoutManager,
                    delta = dx,
                    itemCount = layoutManager.itemCount
                )
            if (page == PageDirection.NEXT_PAGE) {
                // walk up at most three levels looking for the view placed directly in a RecyclerView
                var attempts = 0
                // The climb goes up at most three parents. For example, inner recycler, then
                // container, then a row root whose parent is the RecyclerView takes two climbs,
                // and the third pass reads the position. A row nested any deeper leaves position
                // null, and no callback fires.
                while (attempts < 3) {
                    if (target?.parent !is RecyclerView) {
                        target = target?.parent as? View
                        attempts++
                    } else {
                        // Views placed directly in a RecyclerView carry RecyclerView.LayoutParams,
                        // so the cast holds once the loop has reached such a view.
                        position = target?.let { (it.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition }
                        break
                    }
                }
                position?.let {
                    onInsideRowScrolledInNextThreshold?.invoke(it)
                }
            }
        }
    }


    override fun onBindViewHolder(
        item: TRow,
        viewHolder: DslRailRowDelegate.ViewHolder<TViewBinding>,
        payloads: List<Any>,
    ) {
        // The base binding runs first, and enablement is then applied on top of it.
        super.onBindViewHolder(item, viewHolder, payloads)

        val adapter = railRowAdapter
        if (adapter is HoverRailRowAdapter) {
            val position = viewHolder.adapterPosition
            val view = viewHolder.itemView
            val viewPosition = adapter.state.currentSelectedRow
            val lastPosition = adapter.toRealPosition(viewPosition)
            // Finds where the enabled block starts: the selected row minus the count that
            // enableRowsUnderFocused returns for the item at its real position. For example, a
            // selected row of 5 with a count of 2 gives hyperRowPosition 3. An index outside items
            // counts as 0, which gives 5.
            val lastItem: Int =
                (adapter.items.getOrNull(lastPosition) as ItemList<*>?)?.let { item ->
                    (adapter.enableRowsUnderFocused as (ItemList<*>) -> Int)(item)
                } ?: 0
            val hyperRowPosition = viewPosition - lastItem
            // This runs on every bind, so a recycled row view is set again for its new position.
            adapter.setChildEnabled(position, view, hyperRowPosition, false)
        }
    }

    /**
     * A caller-supplied calculator takes priority; without one, the base diff is used.
     */
    override fun computeDiff(
        oldItems: List<TCellItemBase>,
        newItems: List<TCellItemBase>,
    ): DiffUtil.DiffResult =
        diffCalculator?.invoke(oldItems, newItems) ?: super.computeDiff(oldItems, newItems)

    /**
     * oldPosition is ignored; only the newly selected index reaches the adapter, and non-hover
     * adapters receive nothing.
     */
    override fun onRowSelectionChanged(
        newPosition: Int,
        oldPosition: Int,
    ) {
        val adapter = railRowAdapter
        if (adapter is HoverRailRowAdapter) {
            adapter.updateRowEnablement(newPosition)
        }
    }

    /**
     * offsetDecorationFactory wraps a layout host in a StartOffsetWrapper. The wrapper gets a
     * pixel start offset read from small_row_first_item_offset and does not scroll when a child
     * asks to be on screen.
     */
    companion object {
        /**
         * Wraps the layout host so the first item gets the small row start offset
         */
        val offsetDecorationFactory =
            { viewHolder: BaseViewHolder, wrappee: RailLayoutHost ->
                val context = viewHolder.getViewHolderContext()

                StartOffsetWrapper(
                    context = context,
                    scrollWhenRequestChildOnScreen = false,
                    startOffset = viewHolder.getViewHolderContext().resources
                        .getDimensionPixelSize(tv.fenvinor.androidtv.R.dimen.small_row_first_item_offset),
                    wrappee = wrappee,
                    scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard
                )
            }

        /**
         * Each holder inflates its binding with attachToParent false, because RecyclerView
         * attaches item views itself. It then wraps the binding in an ItemViewHolderFactory and
         * finds the inner rail by railInnerRecyclerId, with no offset decoration strategy.
         */
        fun <TViewBinding : androidx.viewbinding.ViewBinding> createBindingDelegate(
            railInnerRecyclerId: Int,
            bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TViewBinding,
        ): ViewHolderSpec =
            ViewHolderSpec.create(viewHolderFactory = { parent ->
                val inflater = LayoutInflater.from(parent.context)
                val viewBinding = bindingInflater(inflater, parent, false)
                val itemViewHolderFactory = ItemViewHolderFactory(viewBinding)
                BaseAdapterDelegate.createViewHolder(
                    view = viewBinding.root,
                    railInnerRecyclerId = railInnerRecyclerId,
                    itemViewHolderFactory = itemViewHolderFactory,
                    viewHolderCreator = ViewHolderCreator.INSTANCE,
                    offsetDecorationStrategy = null
                )
            })
    }
}
