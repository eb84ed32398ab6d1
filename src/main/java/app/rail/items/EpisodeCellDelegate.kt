/*
 * Binds episode entries into rail cells. The base delegate gets the item layout, the EpisodeItem
 * class and the click callback, and this class fills each cell's cover, name, episode number and
 * play view. The ViewHolderSpec interface is handed to one spec in the companion object, built
 * from a factory that inflates the same layout, so every instance and the public VIEW_HOLDER_SPEC
 * share it.
 */
package app.rail.items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import app.recycler.prefetch.ViewHolderSpec
import app.tv.episode.EpisodeItem
import app.view.extensions.resources
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import ru.fenvinor.ui.common.widget.play.PlayView
import tv.fenvinor.androidtv.R

class EpisodeCellDelegate(
    onEpisodeClick: (EpisodeItem) -> Unit
): BaseDelegate<EpisodeItem, EpisodeItem, BaseDelegate.CellViewHolder>(
    R.layout.item_episode,
    EpisodeItem::class.java,
    onEpisodeClick
), ViewHolderSpec by defaultDelegate {

    override fun onBindViewHolder(
        item: EpisodeItem,
        holder: BaseDelegate.CellViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base binding runs first, so the fields set below are applied after whatever it sets on
        // the holder.
        super.onBindViewHolder(item, holder, payloads)

        val cornerRadius = holder.resources.getDimensionPixelSize(R.dimen.dp6)
        holder.containerView.findViewById<ImageView>(R.id.episodeCoverImageView)
            .loadImageWithCorner(
                url = item.cover.url,
                placeholder = R.drawable.placeholder_rect_rounded_6,
                width = item.cover.width,
                height = item.cover.height,
                radius = cornerRadius
            )

        holder.containerView.findViewById<TextView>(R.id.episodeName).text = item.name
        holder.containerView.findViewById<TextView>(R.id.episodeNo).text =
            holder.resources.getString(R.string.global_episode_no_template, item.episodeNo)
        // Both flags come from status: PLAYED sets isWatched, PLAY_IN_PROGRESS sets
        // playInProgress, and any other status leaves both false; lastWatchedAt is passed as the
        // position.
        with(holder.containerView.findViewById<PlayView>(R.id.episodePlayView)) {
            configure(
                position = item.lastWatchedAt,
                duration = item.duration,
                isWatched = item.status == EpisodeItem.PlayStatus.PLAYED,
                playInProgress = item.status == EpisodeItem.PlayStatus.PLAY_IN_PROGRESS
            )
        }
    }

    /**
     * Both creation methods build the holder through creator and cast it, and the cast throws
     * ClassCastException if creator returns anything other than a CellViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDelegate.CellViewHolder {
        return creator(parent) as BaseDelegate.CellViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseDelegate.CellViewHolder {
        return creator(parent) as BaseDelegate.CellViewHolder
    }

    companion object {
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseDelegate.createCellViewHolder(
                R.layout.item_episode,
                parent
            )
        }

        private val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(viewHolderFactory, 25)

        /** The shared spec, for screens that size or prefetch the pool of episode cells. */
        val VIEW_HOLDER_SPEC: ViewHolderSpec get() = defaultDelegate
    }
}
