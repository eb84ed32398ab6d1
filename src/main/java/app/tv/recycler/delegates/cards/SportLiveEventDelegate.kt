/*
 * Binds live sport events into small cells showing a cover, a name, a high-fps badge, a live label
 * and a status line. A payload of ON_AIR refreshes only the label and status. Any other payload
 * list, including an empty one, rebinds everything and then applies the same live-state update.
 * The holder is built by a shared companion creator and ViewHolderSpec (prefetch count 5), which
 * the class delegates to.
 */
package app.tv.recycler.delegates.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import app.rail.items.LiveContentItem
import app.recycler.prefetch.ViewHolderSpec
import app.ui.content.model.kind.ContentItemKind
import app.view.extensions.inflateViewWithRoot
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class SportLiveEventDelegate(
    openCardClick: ((LiveContentItem) -> Unit)?
) : BaseDelegate<LiveContentItem, Any, SmallCellViewHolder>(
    layoutId = R.layout.item_sport_live_event,
    clazz = LiveContentItem::class.java,
    onItemClicked = openCardClick
), ViewHolderSpec by defaultDelegate {

    companion object {
        /**
         * A singleton factory that inflates item_sport_live_event into a SmallCellViewHolder.
         */
        private object SportLiveEventCreator : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder =
                SmallCellViewHolder(parent.inflateViewWithRoot(R.layout.item_sport_live_event))
        }

        val creator: (ViewGroup) -> RecyclerView.ViewHolder = SportLiveEventCreator

        /**
         * All instances share this spec, with five holders prefetched.
         */
        val defaultDelegate = ViewHolderSpec.create(
            viewHolderFactory = creator,
            prefetchCount = 5
        )
    }

    /**
     * Unlike the match delegate, this sets the label's content type on every call with no
     * visibility toggle, and then overwrites the status text.
     */
    fun updateLiveState(holder: SmallCellViewHolder, item: LiveContentItem) {
        (holder.findCachedView(R.id.itemSportSmallLiveEventLabel) as LiveContentView).setContentType(
            item.label
        )
        (holder.findCachedView(R.id.itemSportSmallLiveEventStatus) as TextView).text = item.status
    }

    override fun onBindViewHolder(
        item: LiveContentItem,
        holder: SmallCellViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        // ON_AIR is the only partial update. A SCORE payload, for example, falls through to the
        // full rebind below.
        when {
            payloads.contains(ContentItemKind.ON_AIR) -> updateLiveState(holder, item)
            else -> {
                (holder.findCachedView(R.id.itemSportSmallLiveEventCover) as ImageView).loadImageWithCorner(
                    item.coverUrl,
                    R.drawable.placeholder_rect_rounded_6,
                    radius = holder.cornerRadius
                )
                (holder.findCachedView(R.id.itemSportSmallLiveEventName) as TextView).text =
                    item.name

                (holder.findCachedView(R.id.itemSportSmallLiveEventHighFpsLabel) as ImageView).apply {
                    // GONE takes the badge out of the layout when the event has no high frame
                    // rate.
                    visibility = if (!item.hasHighFps) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                // The full bind ends with the live-state update, so the label and status match the
                // ON_AIR path.
                updateLiveState(holder, item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SmallCellViewHolder =
        defaultDelegate.creator(parent) as SmallCellViewHolder
}
