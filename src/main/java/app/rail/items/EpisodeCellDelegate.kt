package app.rail.items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import app.recycler.prefetch.ViewHolderSpec
import app.tv.episode.EpisodeItem
import app.view.extensions.resources
import ru.fenvinor.core.recycler.rail.tv.adapters.synthetic.SyntheticRailCellDelegate
import ru.fenvinor.ui.common.widget.play.PlayView
import tv.fenvinor.androidtv.R

/**
 * Rail cell delegate for episodes; clicks on a bound cell are forwarded to onEpisodeClick with its
 * EpisodeItem.
 */
class EpisodeCellDelegate(
    onEpisodeClick: (EpisodeItem) -> Unit
): SyntheticRailCellDelegate<EpisodeItem, EpisodeItem, SyntheticRailCellDelegate.ViewHolder>(
    R.layout.item_episode,
    EpisodeItem::class.java,
    onEpisodeClick
), ViewHolderSpec by defaultDelegate {

    override fun onBindViewHolder(
        item: EpisodeItem,
        holder: SyntheticRailCellDelegate.ViewHolder,
        payloads: List<Any?>
    ) {
        // The base bind runs first, so the cover, texts and progress below are set after it and
        // are not overwritten by it.
        super.onBindViewHolder(item, holder, payloads)

        // The same pixel radius is used for the loaded cover and matches the 6dp rounded
        // placeholder.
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
        with(holder.containerView.findViewById<PlayView>(R.id.episodePlayView)) {
            // A PLAYED episode shows the watched state, and only PLAY_IN_PROGRESS forces the
            // timeline to stay visible.
            configure(
                position = item.lastWatchedAt,
                duration = item.duration,
                isWatched = item.status == EpisodeItem.PlayStatus.PLAYED,
                playInProgress = item.status == EpisodeItem.PlayStatus.PLAY_IN_PROGRESS
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast assumes factory builds SyntheticRailCellDelegate.ViewHolder instances and
        // throws ClassCastException if it does not.
        return factory(parent) as SyntheticRailCellDelegate.ViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): SyntheticRailCellDelegate.ViewHolder {
        return factory(parent) as SyntheticRailCellDelegate.ViewHolder
    }

    override fun onViewHolderVisibilityChanged(viewHolder: SyntheticRailCellDelegate.ViewHolder, visible: Boolean) {
        // The explicit super qualifier picks the base class implementation over the delegated
        // ViewHolderSpec one.
        super<SyntheticRailCellDelegate>.onViewHolderVisibilityChanged(viewHolder, visible)
    }

    companion object {
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            SyntheticRailCellDelegate.createCellViewHolder(
                R.layout.item_episode,
                parent
            )
        }

        private val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(viewHolderFactory, 25)
    }
}
