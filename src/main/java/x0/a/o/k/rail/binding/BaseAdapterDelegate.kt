package x0.a.o.k.rail.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.input.back.KeyEventDispatcher
import app.input.back.KeyEventRouter
import app.recycler.layout.RailLayoutHost
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.RailRowDelegate
import app.recycler.rail.RailViewHolder
import app.recycler.rail.cell.RailCellAdapter
import app.recycler.rail.row.ItemsProvider
import app.ui.carousel.CarouselPositionCallback
import kotlinx.android.extensions.LayoutContainer
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ui.recycler.focus.RailFocusWrapper

/**
 * Row delegate of the TV rails: a row is a view holding a horizontal list ([railInnerRecyclerId])
 * of cells drawn by [cellDelegatesManager]. When a cell of the row gains or loses focus the
 * delegate hears of it through [onFocusChanged], and the row adapter's selection state follows
 * (see [SelectionUpdater]).
 *
 * By default a row of [layoutId] is inflated for items of [rowClass]. Key events reaching the
 * delegate go to the key listeners added to it.
 */
abstract class BaseAdapterDelegate<TRow : ItemsProvider<TCellItemBase>, TCellItemBase, TViewHolder : BaseAdapterDelegate.BaseViewHolder>(
    protected val railInnerRecyclerId: Int,
    @LayoutRes protected val layoutId: Int = 0,
    private val rowClass: Class<*>? = null,
) : RailRowDelegate<TRow, TCellItemBase, TViewHolder>(), KeyEventRouter by KeyEventDispatcher() {

    abstract val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>

    override fun getDelegatesManager(): CellDelegatesManager<List<TCellItemBase>> = cellDelegatesManager

    /**
     * The row adapter this delegate serves, when it is a TV rail adapter.
     */
    val railRowAdapter: RailRowAdapter<*, *>?
        get() = getRowAdapter() as? RailRowAdapter<*, *>

    override fun isForViewType(item: TRow, items: List<TRow>, position: Int): Boolean =
        rowClass?.isInstance(item) == true && isSupported(item, items, position)

    /**
     * Further check of a row of [rowClass]; every such row by default.
     */
    open fun isSupported(item: TRow, items: List<TRow>, position: Int): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup): TViewHolder =
        create(layoutId, railInnerRecyclerId, parent) as TViewHolder

    override fun createItemDecoration(item: TRow, viewHolder: TViewHolder): RecyclerView.ItemDecoration? = null

    override fun bindItem(item: TRow, holder: TViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        val selectionUpdater = SelectionUpdater(this, holder, item)
        holder.onCellSelected = { index, selected -> selectionUpdater.invoke(index, selected) }
        holder.onRailScrolled = ::onRailScrolled
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder as BaseViewHolder).startFocusTracking()
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        (viewHolder as BaseViewHolder).stopFocusTracking()
    }

    /**
     * A cell at [itemPos] of the row in [viewHolder] gained ([hasFocus]) or lost focus.
     */
    open fun onFocusChanged(viewHolder: BaseViewHolder, hasFocus: Boolean, itemPos: Int) = Unit

    /**
     * The focused row moved from [oldPosition] to [newPosition].
     */
    open fun onRowSelectionChanged(newPosition: Int, oldPosition: Int) = Unit

    /**
     * The inner list of a row scrolled horizontally by [dx].
     */
    open fun onRailScrolled(recyclerView: RecyclerView, dx: Int) = Unit

    /**
     * Row holder: the row view and its inner list of cells. While attached it reports which cell
     * of its list holds the focus to [onCellSelected] (index, selected).
     */
    open class BaseViewHolder(view: View, recyclerView: RecyclerView) : RailViewHolder(view, recyclerView), LayoutContainer {
        override val containerView: View
            get() = itemView

        var onCellSelected: ((Int, Boolean) -> Unit)? = null

        var onRailScrolled: ((RecyclerView, Int) -> Unit)? = null

        private var selectedCell = RecyclerView.NO_POSITION

        private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            val cell = newFocus?.let { recyclerView.findContainingItemView(it) }
            val index = cell?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
            if (index != selectedCell) {
                val previous = selectedCell
                selectedCell = index
                if (previous != RecyclerView.NO_POSITION) onCellSelected?.invoke(previous, false)
                if (index != RecyclerView.NO_POSITION) onCellSelected?.invoke(index, true)
            }
        }

        init {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onRailScrolled?.invoke(recyclerView, dx)
                }
            })
        }

        fun startFocusTracking() {
            itemView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }

        fun stopFocusTracking() {
            itemView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
            selectedCell = RecyclerView.NO_POSITION
        }
    }

    /**
     * The selected position of one row's rail.
     */
    private class SelectedPosition : CarouselPositionCallback {
        private var selected = 0

        override fun getPosition(): Int = selected

        override fun setPosition(position: Int) {
            selected = position
        }
    }

    companion object {
        /**
         * Inflates [layoutId] and makes its row holder with the inner list [railInnerRecyclerId].
         */
        fun create(@LayoutRes layoutId: Int, railInnerRecyclerId: Int, parent: ViewGroup): BaseViewHolder =
            createViewHolder(
                view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false),
                railInnerRecyclerId = railInnerRecyclerId,
                itemViewHolderFactory = { view, recyclerView -> BaseViewHolder(view, recyclerView) },
            )

        /**
         * Sets up the inner list of [view] (a horizontal rail layout with an empty cell adapter
         * until a row is bound), makes the holder with [itemViewHolderFactory] and, when given,
         * wraps the rail layout with [viewHolderCreator] (holder, vertical, layout) and adds
         * [offsetDecorationStrategy] to the list. [selectedWrapperFactory], when given, wraps the
         * rail layout, with a store of the row's selected position. Outermost, a [RailFocusWrapper]
         * offers focus leaving either end of the rail to the row adapter's itemFilter (with the
         * direction), which keeps it in the rail by answering true.
         */
        fun <VH : BaseViewHolder> createViewHolder(
            view: View,
            railInnerRecyclerId: Int,
            itemViewHolderFactory: (View, RecyclerView) -> VH,
            viewHolderCreator: ((VH, Boolean, RailLayoutHost) -> RailLayoutHost)? = null,
            offsetDecorationStrategy: RecyclerView.ItemDecoration? = null,
            selectedWrapperFactory: ((RailLayoutHost, CarouselPositionCallback) -> RailLayoutHost)? = null,
        ): VH {
            val recyclerView = view.findViewById<RecyclerView>(railInnerRecyclerId)
            val layoutManager = DecoratableLinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = RailCellAdapter<Any?>(CellDelegatesManager())
            offsetDecorationStrategy?.let { recyclerView.addItemDecoration(it) }
            val holder = itemViewHolderFactory(view, recyclerView)
            viewHolderCreator?.let { wrap -> layoutManager.delegate = wrap(holder, false, layoutManager) }
            selectedWrapperFactory?.let { wrap -> layoutManager.delegate = wrap(layoutManager.delegate, SelectedPosition()) }
            layoutManager.delegate = RailFocusWrapper(layoutManager.delegate, { direction ->
                (holder.bindingAdapter as? RailRowAdapter<*, *>)?.itemFilter?.invoke(direction) ?: false
            })
            return holder
        }
    }
}
