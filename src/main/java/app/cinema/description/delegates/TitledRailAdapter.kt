/*
 * Shows a vertical list of titled horizontal rails, where each outer item is a title plus its own
 * inner RecyclerView of cells. createTitledHolder inflates the row, sets its title and gives the
 * inner list a shared view pool, an adapter built from the cell delegates, a chained layout
 * manager and an offset decoration. Key events go to a KeyEventDispatcher: each holder's key
 * listener (the outermost layout manager wrapper) is added while the holder is attached and
 * removed on detach. The inner list's scroll state is saved into stateHolder under stateHolder.key
 * on detach and restored on attach. Changing the start margin rebuilds the manager chain and the
 * decoration.
 */
package app.cinema.description.delegates

import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.contentcard.presentation.KeyedContainerProvider
import app.view.extensions.getViewHolderContext
import app.view.extensions.getViewHolderResources
import app.view.extensions.inflateViewWithRoot
import app.input.back.KeyEventDispatcher
import app.input.back.KeyEventRouter
import app.input.back.KeyEventListener as OnKeyPressedListener
import app.recycler.decor.DirectedOffsetItemsDecorator
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.recycler.rail.binding.wrapper.RailSelectionWrapper
import ru.fenvinor.ui.tv.recycler.rail.adapters.SingleRailAdapter
import tv.fenvinor.androidtv.R
import ui.recycler.focus.RailFocusWrapper
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.StartOffsetWrapper

abstract class TitledRailAdapter<I : T, T : Any, C : CB, CB : Any>(
    stateHolder: KeyedContainerProvider,
    val changeMenuVisibilityCallback: (boolean: Boolean) -> Unit,
    viewHolderLayoutRes: Int,
    itemClass: Class<*>,
    val onKeyPressableDelegate: KeyEventDispatcher = KeyEventDispatcher(),
    sharedViewPool: RecyclerView.RecycledViewPool? = null
) : BaseRailAdapter<I, T, TitledRailAdapter.TitledViewHolder>(stateHolder, viewHolderLayoutRes, itemClass, sharedViewPool), KeyEventRouter {

    abstract fun getTitle(holder: TitledRailAdapter.TitledViewHolder): String

    abstract fun onBindItem(item: I, holder: TitledViewHolder, payloads: List<Any>)

    override fun onBindViewHolder(item: I, holder: TitledViewHolder, payloads: MutableList<Any>) =
        onBindItem(item, holder, payloads)

    /**
     * Builds a new manager and listener from the holder's current margin and installs both, so it
     * is called both at creation and on every margin change.
     */
    fun bindRecycler(holder: TitledViewHolder) {
        createManagerAndListener(
            holder,
            holder.outerMarginStart
        ).let { (manager, listener) ->
            val recycler =
                holder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)

            // With this flag the inner list's cells go back to the recycled view pool when the
            // list is detached, which is the shared pool if one was given.
            recycler.layoutManager = manager.apply { recycleChildrenOnDetach = true }

            // The new listener is registered here if the view is already attached to the window,
            // otherwise it is registered when the view is attached.
            holder.focusListener?.let { removeKeyListener(it) }
            // The old listener was removed just above, so calling this repeatedly leaves at most
            // one listener per holder in the dispatcher.
            holder.focusListener = listener
            if (holder.itemView.isAttachedToWindow) addKeyListener(listener)
        }
    }

    open fun createTitledHolder(parent: ViewGroup): TitledViewHolder {
        return TitledViewHolder(parent.inflateViewWithRoot(viewHolderLayoutRes)).also { holder ->
            holder.outerMarginChangeListener = TitledListDismissCallback(holder, this)
            // bindRecycler and createItemDecoration below read the margin from the holder, so it
            // must be set before they run.
            holder.outerMarginStart = outerMarginStart

            holder.containerView.findViewById<TextView>(R.id.contentCardTitledListTitle).apply {
                text = getTitle(holder)
            }

            holder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                .apply {
                    setHasFixedSize(true)

                    // The recycler's own pool is replaced only when a different shared pool is
                    // given, so cell views can move between rails.
                    if (sharedViewPool != null && sharedViewPool != recycledViewPool) {
                        setRecycledViewPool(sharedViewPool)
                    }

                    adapter = createAdapter(this)

                    bindRecycler(holder)

                    // This is the holder's only decoration, at index 0; onOuterMarginChanged
                    // relies on that when it swaps the decoration.
                    addItemDecoration(createItemDecoration(holder))
                }

            // Redirect focus from the helper views below and above the list into the recycler
            holder.containerView.findViewById<View>(R.id.contentCardTitledListBottomHelperView)
                .setOnFocusChangeListener(FocusRedirectListener(holder, View.FOCUS_UP))

            // Focus reaching the top helper is pushed down into the list, mirroring the bottom
            // helper, which pushes it up.
            holder.containerView.findViewById<View>(R.id.contentCardTitledListTopHelperView)
                .setOnFocusChangeListener(
                    FocusRedirectListener(
                        holder,
                        View.FOCUS_DOWN
                    )
                )
        }
    }

    /**
     * A changed margin needs new layout manager wrappers, because they capture outerMarginStart
     * when they are created, and a new item decoration, whose first-item offset is the margin. A
     * holder still being made has no decoration yet; createTitledHolder adds it with the margin.
     */
    open fun onOuterMarginChanged(holder: TitledViewHolder) {
        // The title is indented by the same margin that offsets the first cell, so the two stay
        // aligned.
        holder.itemView.findViewById<TextView>(R.id.contentCardTitledListTitle).setPaddingRelative(holder.outerMarginStart, 0, 0, 0)
        bindRecycler(holder)
        holder.itemView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler).apply {
            if (itemDecorationCount > 0) {
                // Removing and re-adding keeps exactly one decoration, now with the new first-item
                // offset.
                removeItemDecorationAt(0)
                addItemDecoration(createItemDecoration(holder))
            }
        }
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as TitledViewHolder

        viewHolder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .apply {
                // Restores whatever saveRecyclerState last wrote under the current key, or passes
                // null if nothing was stored.
                restoreInstanceState(stateHolder[stateHolder.key] as Parcelable?)
            }

        super.onViewAttachedToWindow(viewHolder)

        // bindRecycler registers a listener only for an attached view, so holders bound while
        // detached get registered here.
        holder.focusListener?.let { addKeyListener(it) }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as TitledViewHolder

        // State is saved before anything else so the scroll position is captured as the user left
        // it.
        saveRecyclerState(viewHolder)

        viewHolder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .apply {
                (this.adapter as? SingleRailAdapter<*>)?.selectedPosition =
                    RecyclerView.NO_POSITION
            }

        // A detached rail no longer receives key events.
        holder.focusListener?.let { removeKeyListener(it) }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // clearItems empties the dispatcher's whole listener list, not just this holder's entry.
        clearItems()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): TitledViewHolder {
        return createTitledHolder(viewGroup)
    }

    /**
     * Every key method forwards to the dispatcher, which holds the listeners of the currently
     * attached holders.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        onKeyPressableDelegate.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        onKeyPressableDelegate.onKeyUp(keyCode, event)

    override fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        onKeyPressableDelegate.handleKeyDown(keyCode, event)

    override fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        onKeyPressableDelegate.handleKeyUp(keyCode, event)

    override fun addKeyListener(listener: OnKeyPressedListener) =
        onKeyPressableDelegate.addKeyListener(listener)

    override fun removeKeyListener(listener: OnKeyPressedListener) =
        onKeyPressableDelegate.removeKeyListener(listener)

    override fun release() {
        clearItems()
    }

    open fun saveRecyclerState(viewHolder: BaseRailViewHolder) {
        viewHolder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .apply {
                // All holders share the single slot under stateHolder.key, so each save overwrites
                // the previous one.
                stateHolder[stateHolder.key] = saveInstanceState()
            }
    }

    open fun resetScroll(viewHolder: BaseRailViewHolder) {
        viewHolder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .apply {
                // Jumps to the first cell without animation; the next detach saves this new
                // position.
                scrollToPosition(0)
            }
    }

    open fun clearItems() {
        onKeyPressableDelegate.listeners.clear()
    }

    open fun createAdapter(recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val items = createRailItems()
        // The delegates are spread as varargs; with the default empty cellDelegates the inner
        // adapter gets none.
        return SingleRailAdapter(recyclerView, *items)
    }

    open fun createItemDecoration(holder: TitledViewHolder): RecyclerView.ItemDecoration {
        // Cells are spaced by dp8, the first cell is offset by the holder's margin and the last is
        // followed by dp52.
        return DirectedOffsetItemsDecorator(
            isVertical = false,
            itemsOffset = holder.getViewHolderResources()
                .getDimensionPixelSize(R.dimen.dp8),
            firstItemOffset = holder.outerMarginStart,
            lastItemOffset = holder.getViewHolderResources()
                .getDimensionPixelSize(R.dimen.dp52)
        )
    }

    open fun createRailItems(): Array<out BaseDelegate<out CB, CB, *>> {
        return cellDelegates()
    }

    /**
     * The cell delegates of the inner rail; none by default.
     */
    open fun cellDelegates(): Array<out BaseDelegate<out CB, CB, *>> = emptyArray()

    /**
     * Builds the chain manager → RailFocusWrapper → RailSelectionWrapper → StartOffsetWrapper →
     * manager, and returns the manager together with the top of the chain.
     */
    open fun createManagerAndListener(
        viewHolder: TitledViewHolder,
        outerMarginStart: Int
    ): Pair<DecoratableLinearLayoutManager, OnKeyPressedListener> {
        val delegate =
            DecoratableLinearLayoutManager(
                viewHolder.getViewHolderContext(),
                RecyclerView.HORIZONTAL, false
            )
        StartOffsetWrapper(
            context = viewHolder.getViewHolderContext(),
            scrollWhenRequestChildOnScreen = true,
            startOffset = outerMarginStart,
            wrappee = delegate,
            scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard
        ).also { centerWrapper ->
            centerWrapper.positionListener =
                ListVisibilityCallback(this, viewHolder, outerMarginStart)
            // The StartOffsetWrapper is stored in the manager first so the next step can read it
            // back as the innermost wrapper.
            delegate.delegate = centerWrapper
        }

        // delegate.delegate is read before it is reassigned, so swapping these two steps would
        // drop the StartOffsetWrapper from the chain.
        delegate.delegate = RailFocusWrapper(
            RailSelectionWrapper(
                delegate.delegate,
                RailScrollPositionHolder(this, viewHolder, outerMarginStart)
            )
        )

        // The outermost wrapper is the key listener, so key presses pass through focus, selection
        // and offset handling in that order.
        val listener = delegate.delegate as OnKeyPressedListener
        return Pair(
            delegate,
            listener
        )
    }

    class TitledViewHolder(
        containerView: View
    ) : BaseRailViewHolder(containerView) {

        /**
         * The listener currently registered for this holder, kept so it can be removed when
         * replaced or detached.
         */
        var focusListener: OnKeyPressedListener? = null
    }

    class FocusRedirectListener(
        val viewHolder: TitledViewHolder,
        val direction: Int
    ) : View.OnFocusChangeListener {

        /**
         * Only gaining focus triggers a redirect; direction is passed as the focus search hint for
         * the inner list.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                viewHolder.containerView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                    .requestFocus(direction)
            }
        }
    }

}
