/*
 * Binds event items into a featured live-event cell with a name, a high-fps label shown for live
 * items, an open-card button and a watch button. A full bind fills every view and wires both
 * buttons. A bind whose payloads contain ContentItemKind.ON_AIR refreshes only the live label, the
 * status and the watch button. Recycling clears both button listeners, so a reused holder cannot
 * call back with a stale item. The ViewHolderSpec members are delegated to the spec the companion
 * builds from its factory.
 */
package app.sport.tournament.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.ViewHolderSpec
import app.tv.items.ContentTreeNode
import app.tv.items.EventItem
import app.ui.content.model.kind.ContentItemKind
import app.ui.text.setTextOrGone
import app.view.extensions.inflateViewWithRoot
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

internal class FeaturedLiveEventDelegate(
    openCardClick: (EventItem) -> Unit,
    watchClick: (EventItem) -> Unit,
    coverLoader: (String) -> Unit
) : FocusableCellDelegate<EventItem, ContentTreeNode, FeaturedLiveEventViewHolder>(
    coverLoader,
    R.layout.item_featured_live_event,
    EventItem::class.java,
    openCardClick
),
    ViewHolderSpec by defaultDelegate
{

    val watchClickListener = watchClick

    private val openCardClickListener = openCardClick

    override fun onCreateViewHolder(parent: ViewGroup): FeaturedLiveEventViewHolder =
        creator(parent) as FeaturedLiveEventViewHolder

    override fun createViewHolder(parent: ViewGroup): FeaturedLiveEventViewHolder =
        creator(parent) as FeaturedLiveEventViewHolder

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // This cast also smart-casts the holder for the lines below; a holder of any other type
        // throws ClassCastException here.
        viewHolder as FeaturedLiveEventViewHolder
        super.onViewRecycled(viewHolder)
        viewHolder.containerView.findViewById<OkkoButton>(R.id.itemFeaturedLiveEventOpenCardButton).setOnClickListener(null)
        viewHolder.containerView.findViewById<OkkoButton>(R.id.itemFeaturedLiveEventWatchButton).setOnClickListener(null)
    }

    override fun onBindViewHolder(
        item: EventItem,
        holder: FeaturedLiveEventViewHolder,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)

        // The partial path leaves the name, fps label and open-card text and listener as the last
        // full bind set them. Only the live-state views change.
        if (payloads.contains(ContentItemKind.ON_AIR)) {
            holder.bindLiveContent(item)
        } else {
            with(holder) {
                findCachedView<TextView>(R.id.itemFeaturedLiveEventName).text = item.name
                findCachedView<ImageView>(R.id.itemFeaturedLiveEventHighFpsLabel).isVisible = item.isLive
                findCachedView<OkkoButton>(R.id.itemFeaturedLiveEventOpenCardButton).text = item.detailButtonText

                holder.bindLiveContent(item)
                // The open-card listener is set only on a full bind, so it always captures the
                // item from the most recent full bind.
                findCachedView<OkkoButton>(R.id.itemFeaturedLiveEventOpenCardButton).setOnClickListener {
                    openCardClickListener.invoke(item)
                }
            }
        }
    }

    // Shared by both bind paths. It sets the label content type, the status text and the watch
    // button.
    private fun FeaturedLiveEventViewHolder.bindLiveContent(item: EventItem) {
        findCachedView<LiveContentView>(R.id.itemFeaturedLiveEventLabel).setContentType(item.label)
        findCachedView<TextView>(R.id.itemFeaturedLiveEventStatus).text = item.status
        findCachedView<OkkoButton>(R.id.itemFeaturedLiveEventWatchButton).apply {
            setTextOrGone(item.watchButtonText)
            // The listener depends on visibility after setTextOrGone, so a hidden watch button is
            // left with no click handler.
            setOnClickListener(if (isVisible) View.OnClickListener { watchClickListener.invoke(item) } else null)
        }
    }

    companion object {
        /**
         * The inflated root is cast to ViewGroup because FeaturedLiveEventViewHolder requires one;
         * a layout whose root is not a ViewGroup fails here.
         */
        val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            FeaturedLiveEventViewHolder(parent.inflateViewWithRoot(R.layout.item_featured_live_event) as ViewGroup)
        }

        /**
         * Created from the factory alone, unlike the tournament spec, which passes a second
         * argument.
         */
        private val defaultDelegate = ViewHolderSpec.create(viewHolderFactory)

        /** The view type of this cell, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = defaultDelegate
    }
}
