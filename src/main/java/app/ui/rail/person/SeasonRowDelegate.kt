/*
 * Shows a season row made of a title, a subtitle and a horizontal inner rail of episode cells
 * whose start offset follows the row's outer margin. Holders are built by the companion spec,
 * which wraps the inner rail's scrolling in a StartOffsetWrapper. Each holder's outerMarginStart
 * is observed: when it changes, the callback installed by onViewHolderCreated swaps the inner
 * list's decoration for a margin-keyed cached one and pads the texts to match. The callback is
 * installed on creation or attach and removed on recycle, so margin changes reach only holders
 * that are currently in use.
 */
package app.ui.rail.person

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.SeasonRowItem
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.row.ItemsProvider
import app.recycler.rail.RailViewHolder
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.StartOffsetWrapper
import app.view.extensions.getViewHolderContext
import app.view.extensions.getViewHolderResources
import app.view.extensions.removeAllItemDecorations
import app.ui.text.setTextOrGone
import tv.fenvinor.androidtv.R
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import kotlin.properties.Delegates.observable

@Suppress("UNUSED_PARAMETER")
class SeasonRowDelegate<TCellItemBase>(
    override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>
) : BaseAdapterDelegate<SeasonRowItem<TCellItemBase>, TCellItemBase, SeasonRowDelegate.SeasonRowViewHolder>(
    railInnerRecyclerId = R.id.contentCardSeasonEpisodesRecycler,
    layoutId = R.layout.item_row_season,
    rowClass = SeasonRowItem::class.java
), ViewHolderSpec by viewHolderDelegate {

    companion object {
        /**
         * The factory inflates the row layout and builds the holder through the base delegate. Ten
         * holders are requested for prefetch.
         */
        private val viewHolderDelegate = ViewHolderSpec.create(
            viewHolderFactory = { parent ->
                BaseAdapterDelegate.createViewHolder(
                    view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_season, parent, false),
                    railInnerRecyclerId = R.id.contentCardSeasonEpisodesRecycler,
                    itemViewHolderFactory = ::SeasonRowViewHolder,
                    viewHolderCreator = { holder, _, wrappee -> with(holder as SeasonRowViewHolder) {
                        // The wrapper takes the holder's margin at creation time as its start
                        // offset and does not scroll when a child asks to be on screen. It is kept
                        // in cardSize.
                        StartOffsetWrapper(
                            context = holder.getViewHolderContext(),
                            scrollWhenRequestChildOnScreen = false,
                            startOffset = holder.outerMarginStart,
                            wrappee = wrappee,
                            scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
                        ).also { cardSize = it }
                    } },
                )
            },
            prefetchCount = 10
        )
    }

    /**
     * Passed as the outer start margin to every holder when it is created and when it is attached,
     * so a new value reaches a holder only at its next creation or attach.
     */
    var rowPosition: Int = 0

    /** Decorations of the season rows by outer start margin; cleared when the episodes rail is released. */
    val cache = hashMapOf<Int, DirectedOffsetItemsDecorator>()

    /** The decoration is managed by the holder (see onOuterMarginChanged) and replaced on bind when it differs. */
    override val isDecorationEnabled: Boolean
        get() = false

    /**
     * Read on holder creation to switch off item prefetch on the inner rail's linear layout
     * manager.
     */
    val isPrefetchEnabled: Boolean
        get() = false

    /**
     * Every row item is claimed, so this delegate serves all items of the list it belongs to.
     */
    override fun isForViewType(item: SeasonRowItem<TCellItemBase>, items: List<SeasonRowItem<TCellItemBase>>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): SeasonRowViewHolder {
        // The creator comes from the shared spec and must yield a SeasonRowViewHolder, otherwise
        // the cast throws.
        return (creator(parent) as SeasonRowViewHolder).also(::onViewHolderCreated)
    }

    /**
     * The decoration puts the dp8 dimension between cells, the holder's current margin before the
     * first cell and the dp52 dimension after the last cell.
     */
    fun createDecoration(holder: SeasonRowViewHolder): DirectedOffsetItemsDecorator = holder.getViewHolderResources().run {
        DirectedOffsetItemsDecorator(
            isVertical = false,
            itemsOffset = getDimensionPixelSize(R.dimen.dp8),
            firstItemOffset = holder.outerMarginStart,
            lastItemOffset = getDimensionPixelSize(R.dimen.dp52),
        )
    }

    /**
     * One decoration exists per margin value, so two holders with margin 48 share the same
     * instance.
     */
    override fun createItemDecoration(item: SeasonRowItem<TCellItemBase>, holder: SeasonRowViewHolder): ItemDecoration = cache.getOrPut(holder.outerMarginStart) {
        createDecoration(holder = holder as SeasonRowViewHolder)
    }

    fun onViewHolderCreated(holder: RailViewHolder) {
        (holder.recyclerView.layoutManager as? LinearLayoutManager)?.isItemPrefetchEnabled = isPrefetchEnabled

        with(holder as SeasonRowViewHolder) {
            // The decoration is replaced when the margin actually changes, keyed by the name of
            // the holder's inner list property.
            onOuterMarginChanged = { margin ->
                decorations = mapOf(SeasonRowViewHolder::recyclerView.name to cache.getOrPut(margin) { createDecoration(holder = this) })
                // The season's title and subtitle stand over its first cell.
                findViewCached<TextView>(R.id.contentCardSeasonTitle).setPaddingRelative(margin, 0, 0, 0)
                findViewCached<TextView>(R.id.contentCardSeasonSubTitle).setPaddingRelative(margin, 0, 0, 0)
            }

            // The callback fires only on a real change, so a fresh holder at margin 0 with
            // rowPosition 0 gets no decoration or padding from this call.
            setOuterMargin(rowPosition)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        with(holder as SeasonRowViewHolder) {
            super.onViewAttachedToWindow(holder)
            // A row made ahead into the shared pool, or a recycled one, has no margin callback yet.
            if (onOuterMarginChanged == null) onViewHolderCreated(this)
            setOuterMargin(rowPosition)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as SeasonRowViewHolder) {
            // The callback is removed before the base recycling, so margin changes on a pooled
            // holder leave its views untouched.
            onOuterMarginChanged = null
            super.onViewRecycled(holder)
        }
    }

    fun bindSeasonRow(item: SeasonRowItem<TCellItemBase>, holder: SeasonRowViewHolder, payloads: List<Any>) {
        // The base binding of the cells runs first, then the season's title and subtitle are
        // filled.
        super.bindItem(item, holder, payloads)

        (holder.findViewCached<TextView>(R.id.contentCardSeasonTitle))
            .setTextOrGone(item.title)

        (holder.findViewCached<TextView>(R.id.contentCardSeasonSubTitle))
            .setTextOrGone(item.subTitle)
    }

    /**
     * The override hands binding to bindSeasonRow.
     */
    override fun bindItem(item: SeasonRowItem<TCellItemBase>, holder: SeasonRowViewHolder, payloads: List<Any>) {
        bindSeasonRow(
            item = item as SeasonRowItem<TCellItemBase>,
            holder = holder as SeasonRowViewHolder,
            payloads = payloads
        )
    }

    class SeasonRowViewHolder(containerView: View, recyclerView: RecyclerView) : BaseAdapterDelegate.BaseViewHolder(containerView, recyclerView) {

        /**
         * Each view id is looked up once per holder and then served from this map for the holder's
         * lifetime.
         */
        private var viewCache = hashMapOf<Int, View>()

        var cardSize: StartOffsetWrapper? = null

        /** Decorations of the inner list by key; setting them replaces every decoration of the list. */
        var decorations: Map<String, ItemDecoration> = emptyMap()
            set(value) {
                field = value
                // Every decoration on the inner list is removed, not only the previous map's, and
                // then each value of the new map is added.
                recyclerView.removeAllItemDecorations()
                value.values.forEach(recyclerView::addItemDecoration)
            }

        var onOuterMarginChanged: ((Int) -> Unit)? = null

        /**
         * Assigning the same value does nothing, so the callback runs only when the margin
         * actually changes.
         */
        var outerMarginStart: Int by observable(0) { _, old, new ->
            if (old != new) {
                onOuterMarginChanged?.invoke(new)
            }
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails where the result is used,
         * not here.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewCached(id: Int) = viewCache.getOrPut(id) { containerView.findViewById(id) } as T

        fun setOuterMargin(margin: Int) {
            // Goes through the observed property, so an unchanged margin triggers no decoration or
            // padding update.
            outerMarginStart = margin
        }
    }
}
