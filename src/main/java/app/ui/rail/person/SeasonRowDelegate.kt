package app.ui.rail.person

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.SeasonRowItem
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.row.ItemsProvider
import app.recycler.rail.RailViewHolder
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.StartOffsetWrapper
import app.view.extensions.getViewHolderContext
import app.view.extensions.getViewHolderResources
import app.ui.text.setTextOrGone
import tv.fenvinor.androidtv.R
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import kotlin.properties.Delegates.observable

@Suppress("UNUSED_PARAMETER")
class SeasonRowDelegate<TCellItemBase>(
    override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>
) : BaseRowDelegate(
    viewPagerId = R.id.contentCardSeasonEpisodesRecycler,
    layoutResId = R.layout.item_row_season,
    digestClass = SeasonRowItem::class.java
), ViewHolderSpec by viewHolderDelegate {

    companion object {
        /**
         * The holder creator wires a start offset wrapper as the size controller and keeps it in
         * cardSize on the holder.
         */
        private val viewHolderDelegate = ViewHolderSpec.create(
            viewHolderCreator = { parent ->
                BaseRowDelegate.create(
                    itemViewType = R.layout.item_row_season,
                    viewPagerId = R.id.contentCardSeasonEpisodesRecycler,
                    parent = parent,
                    holderFactory = ::SeasonRowViewHolder,
                    sizeControllerFactory = { holder, _, wrappee -> with(holder as SeasonRowViewHolder) {
                        StartOffsetWrapper(
                            context = holder.getViewHolderContext(),
                            isVertical = false,
                            initialOffset = holder.outerMarginStart,
                            wrapper = wrappee,
                            scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
                        ).also { cardSize = it }
                    } },
                )
            },
            prefetchPoolSize = 10
        )
    }

    var rowPosition: Int = 0

    override val isPrefetchEnabled: Boolean
        get() = false

    /**
     * Matches every item, so this delegate must be registered where no other row type competes for
     * the same position.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): SeasonRowViewHolder {
        return creator(parent) as SeasonRowViewHolder
    }

    /**
     * The first item is offset by the holder's outer start margin and the row ends with a fixed
     * end gap, so the decoration must be rebuilt whenever that margin changes.
     */
    fun createDecoration(holder: SeasonRowViewHolder): DirectedOffsetItemsDecorator = holder.getViewHolderResources().run {
        DirectedOffsetItemsDecorator(
            isVertical = false,
            itemSpacing = getDimensionPixelSize(R.dimen.dp8),
            initialOffset = holder.outerMarginStart,
            endOffset = getDimensionPixelSize(R.dimen.dp52),
        )
    }

    override fun createDecoration(item: Any, holder: RailViewHolder): ItemDecoration =
        createDecoration(holder = holder as SeasonRowViewHolder)

    override fun onViewHolderCreated(holder: RailViewHolder) {
        super.onViewHolderCreated(holder)

        with(holder as SeasonRowViewHolder) {
            // The decoration is replaced when the margin actually changes, keyed by the name of
            // the holder's items property.
            onOuterMarginChanged = { margin ->
                decorations = mapOf(SeasonRowViewHolder::items.name to createDecoration(holder = this))
            }

            // The margin is set after the callback is installed, so a nonzero rowPosition rebuilds
            // the decoration straight away.
            setOuterMargin(rowPosition)
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        with(holder as SeasonRowViewHolder) {
            super.onViewAttached(holder)
            // The margin is applied again on attach because rowPosition may have changed while the
            // holder was detached.
            setOuterMargin(rowPosition)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as SeasonRowViewHolder) {
            // The callback is dropped before recycling so margin changes on a pooled holder never
            // rebuild decorations.
            onOuterMarginChanged = null
            super.onViewRecycled(holder)
        }
    }

    fun bindSeasonRow(item: SeasonRowItem<TCellItemBase>, holder: SeasonRowViewHolder, payloads: List<Any>) {
        super.bindViewHolder(item, holder, payloads)

        (holder.findViewCached<TextView>(R.id.contentCardSeasonTitle))
            .setTextOrGone(item.title)

        (holder.findViewCached<TextView>(R.id.contentCardSeasonSubTitle))
            .setTextOrGone(item.subTitle)
    }

    override fun bindViewHolder(item: ItemsProvider, holder: RailViewHolder, payloads: List<Any>) {
        bindSeasonRow(
            @Suppress("UNCHECKED_CAST")
            item = item as SeasonRowItem<TCellItemBase>,
            holder = holder as SeasonRowViewHolder,
            payloads = payloads
        )
    }

    class SeasonRowViewHolder(containerView: View, recyclerView: RecyclerView) : BaseRowDelegate.RowViewHolder(containerView, recyclerView) {

        /**
         * Views are looked up once per id and then reused for the holder's lifetime.
         */
        private var viewCache = hashMapOf<Int, View>()

        var cardSize: StartOffsetWrapper? = null

        var onOuterMarginChanged: ((Int) -> Unit)? = null

        /**
         * The callback fires only when the value differs, so setting the same margin twice never
         * rebuilds the decoration.
         */
        var outerMarginStart: Int by observable(0) { _, old, new ->
            if (old != new) {
                onOuterMarginChanged?.invoke(new)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewCached(id: Int) = viewCache.getOrPut(id) { containerView.findViewById(id) } as T

        fun setOuterMargin(margin: Int) {
            outerMarginStart = margin
        }
    }
}
