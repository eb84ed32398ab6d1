/*
 * Shows episodes as a titled rail whose inner vertical list holds one row per season, drawn by
 * seasonRowDelegate through a RailRowAdapter. Attaching a holder registers the season delegate as
 * a key listener, adds the current scroll listener, records currentHolder and applies any
 * pendingRange. Detaching undoes these steps in reverse. Binding diffs the season list into the
 * row adapter and replaces the title-visibility scroll listener. release drops the listener and
 * holder references and clears the row cache and items.
 */
package app.cinema.description.delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.content.card2.ContentCard
import app.contentcard.presentation.KeyedContainerProvider
import app.input.back.KeyEventListener as OnKeyPressedListener
import app.payment.success.model.tabs.EpisodesScreenItem
import app.recycler.adapter.ListDiffCallback
import app.recycler.decor.CenterEdgeItemDecorator
import app.recycler.prefetch.ViewHolderSpec
import ui.recycler.focus.RailFocusWrapper as RailScrollDelegate
import app.tv.episode.EpisodeItem
import app.ui.rail.person.SeasonRowDelegate
import app.view.extensions.context
import app.view.extensions.resources
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import app.about.panel.SeasonRowItem
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

class TitledListRailDelegate(
    stateHolder: KeyedContainerProvider,
    val requestFocusLeftCallback: () -> Unit,
    val onEpisodeFocused: (EpisodeItem, String, String, Int, Int) -> Unit,
    changeMenuVisibilityCallback: (Boolean) -> Unit,
    private val seasonRowDelegate: SeasonRowDelegate<EpisodeItem>,
    sharedViewPool: RecyclerView.RecycledViewPool? = null
) : TitledRailAdapter<EpisodesScreenItem, Any, ContentCard.Season, Any>(
    stateHolder,
    changeMenuVisibilityCallback,
    R.layout.item_content_card_titled_list,
    EpisodesScreenItem::class.java, sharedViewPool = sharedViewPool
), ViewHolderSpec by defaultSpec {

    /**
     * Only one listener exists per delegate, and each bind replaces it.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * This is set on attach and cleared on detach and release, so it is non-null only while a
     * holder is on screen.
     */
    var currentHolder: TitledViewHolder? = null
    /**
     * This is a scroll target waiting for attachment. It is consumed by the next
     * onViewAttachedToWindow and then cleared.
     */
    var pendingRange: Pair<Int, Int>? = null

    /**
     * The inner recycler loses its padding, takes height 0 and stops nested scrolling.
     */
    override fun createTitledHolder(parent: ViewGroup): TitledViewHolder {
        val holder = super.createTitledHolder(parent)
        holder.itemView
            .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler).setPadding(0, 0, 0, 0)
        holder.itemView
            .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler).updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Under ConstraintLayout, a height of 0 makes the constraints decide the
                // recycler's height.
                height = 0
            }
        holder.itemView
            .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler).isNestedScrollingEnabled = false
        return holder
    }

    override fun onOuterMarginChanged(holder: TitledViewHolder) {
        // Rows created later read the margin from rowPosition.
        seasonRowDelegate.rowPosition = holder.outerMarginStart
        // The title stands where the rows' first cells do, beside the side navigation.
        holder.itemView.findViewById<TextView>(R.id.contentCardTitledListTitle).setPaddingRelative(holder.outerMarginStart, 0, 0, 0)
        val recycler = holder.itemView
            .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)

        // Only rows that are children right now are updated. The cast assumes every child is a
        // SeasonRowViewHolder; any other holder type would throw.
        for (i in 0 until recycler.childCount) {
            val child = recycler.getChildAt(i)
            (recycler.getChildViewHolder(child) as SeasonRowDelegate.SeasonRowViewHolder)
                .setOuterMargin(holder.outerMarginStart)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val typedHolder = holder as TitledViewHolder
        super.onViewAttachedToWindow(typedHolder)
        // The season delegate is added as a key listener on every attach and removed again on
        // detach.
        attachDelegate(seasonRowDelegate)
        scrollListener?.let { listener ->
            typedHolder
                .itemView
                .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                .addOnScrollListener(listener)
        }
        currentHolder = holder
        // The range is cleared before scrolling so it is applied only once; for example, (2, 5)
        // leads to scrollRailTo(2, 5), and later attaches do nothing.
        pendingRange?.let { (first, last) ->
            pendingRange = null

            (typedHolder
                .itemView
                .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                .adapter as RailRowAdapter<*, *>)
                .scrollRailTo(first, last)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as TitledViewHolder
        scrollListener?.let { listener ->
            holder
                .itemView
                .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                .removeOnScrollListener(listener)
        }
        detachDelegate(seasonRowDelegate)
        currentHolder = null
        // super runs last, after the listener, key delegate and currentHolder are dropped, which
        // mirrors the attach order.
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Items are cleared once the holder is recycled.
        clearItems()
    }

    override fun onBindItem(
        item: EpisodesScreenItem,
        holder: TitledViewHolder,
        payloads: List<Any>
    ) {
        with(
            holder
                .itemView
                .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
                .adapter as RailRowAdapter<SeasonRowItem<EpisodeItem>, EpisodeItem>
        ) {
            // The diff runs only when the lists differ by equals. A null old list counts as empty,
            // so the first bind dispatches an insertion for every season.
            if (items != item.seasons) {
                val oldList = this.items ?: emptyList()
                val diffCallback = ListDiffCallback(oldList, item.seasons)
                val result = DiffUtil.calculateDiff(diffCallback, true)
                // Items are set before dispatch so that the adapter already reports the new list
                // while the notifications run.
                this.items = item.seasons
                result.dispatchUpdatesTo(this)
            }
        }
        // The listener of an earlier bind is removed; the new one is added here when the holder is
        // already attached, otherwise in onViewAttachedToWindow.
        val recycler = holder.itemView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
        scrollListener?.let { listener -> recycler.removeOnScrollListener(listener) }
        scrollListener = TitleVisibilityScrollListener(holder).also { listener ->
            if (holder.itemView.isAttachedToWindow) recycler.addOnScrollListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TitledViewHolder {
        return createTitledHolder(parent)
    }

    override fun release() {
        scrollListener = null
        currentHolder = null
        // The cached rows of seasonRowDelegate are emptied along with the items.
        seasonRowDelegate.cache.clear()
        clearItems()
    }

    // Scrolls the currently selected rail back to its first cell.
    override fun resetScroll(viewHolder: BaseRailViewHolder) {
        val rowAdapter = viewHolder.itemView
            .findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            ?.adapter as? RailRowAdapter<*, *>
        // Only the selected row scrolls to position 0. A missing adapter or row view ends the null
        // chain without doing anything.
        rowAdapter?.railView(rowAdapter.state.currentSelectedRow)?.scrollToPosition(0)
    }

    override fun createAdapter(recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val rowAdapter = RailRowAdapter(recyclerView, arrayOf(seasonRowDelegate), sharedViewPool)
        // Cell selection is turned off, while filtering and cell binding go to handlers that
        // receive this delegate.
        rowAdapter.cellSelectionEnabled = false
        rowAdapter.itemFilter = TitledListEpisodeFilterHandler(this)
        rowAdapter.onCellBound = TitledListCellBindHandler(rowAdapter, this)
        return rowAdapter
    }

    override fun createItemDecoration(holder: TitledViewHolder) =
        CenterEdgeItemDecorator()

    override fun createManagerAndListener(
        holder: TitledViewHolder,
        outerMarginStart: Int
    ): Pair<DecoratableLinearLayoutManager, OnKeyPressedListener> {
        // The manager is vertical, so seasons stack top to bottom. Its scroll delegate uses a
        // centered smooth scroller aimed at the inner recycler.
        val layoutManager = DecoratableLinearLayoutManager(holder.context, RecyclerView.VERTICAL)
        layoutManager.delegate = RailScrollDelegate(
            CenteredSmoothScrollWrapper(
                holder.context,
                false,
                layoutManager,
                SmoothScrollWrapper.ScrollStrategy.InnerRecycler
            ),
        )
        // The same RailScrollDelegate is returned as the key listener, so the cast depends on that
        // type implementing OnKeyPressedListener.
        return layoutManager to layoutManager.delegate as OnKeyPressedListener
    }

    override fun getTitle(holder: TitledViewHolder): String =
        holder.resources.getString(R.string.content_card_menu_episodes)

    /** Key events reaching this rail go on to the season rows while the rail is attached. */
    private fun attachDelegate(delegate: OnKeyPressedListener) = addKeyListener(delegate)

    /**
     * This undoes attachDelegate.
     */
    private fun detachDelegate(delegate: OnKeyPressedListener) = removeKeyListener(delegate)

    companion object {
        private val defaultSpec = ViewHolderSpec.create()
    }

}
