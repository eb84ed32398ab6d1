/*
 * Binds a CatalogueElement.Cinema into a small card. A skeleton item shows only its stub and
 * cannot take focus. A real item fills the cover, title, badges, sticker, age, start date, live
 * label and play progress. Holders come from MovieSmallHolderFactory through the companion spec,
 * which all instances share. Each bind sets visibility both ways because holders are recycled
 * between items.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.availability.ui.resources.AvailabilityStickerResources
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.sport.model.MultipartTypes
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadCover
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadLayeredCover
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.common.widget.play.PlayView
import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class MovieSmallDelegate(
    onItemClicked: ((CatalogueElement.Cinema) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null,
    private val availabilityResourcesProvider: AvailabilityStickerResources,
) : BaseDelegate<CatalogueElement.Cinema, CatalogueItemBase, SmallCellViewHolder>(
    R.layout.item_movie_small,
    CatalogueElement.Cinema::class.java,
    onItemClicked,
    onItemFocused
),
    ViewHolderSpec by defaultDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): SmallCellViewHolder {
        // viewHolderCreator is typed as returning RecyclerView.ViewHolder, so the result is
        // narrowed back; the cast holds because MovieSmallHolderFactory always builds a
        // SmallCellViewHolder.
        return viewHolderCreator(parent) as SmallCellViewHolder
    }

    override fun onBindViewHolder(
        item: CatalogueElement.Cinema,
        holder: SmallCellViewHolder,
        payloads: List<Any?>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        // A skeleton card is made non-focusable; binding a real item into the same recycled holder
        // makes it focusable again.
        holder.itemView.isFocusable = item.isSkeleton.not()

        holder.skeletonStub?.isVisible = item.isSkeleton

        // INVISIBLE rather than GONE keeps the content layout measured while a skeleton hides it.
        holder.itemView.findViewById<LinearLayout>(R.id.itemMovieSmallContentLayout)
            .isInvisible = item.isSkeleton

        // For a skeleton nothing below runs, so the content views keep whatever an earlier item
        // left in them, hidden under the invisible layout.
        if (!item.isSkeleton) {
            // Multipart types get the layered cover: the layers container is shown and
            // loadLayeredCover fills both the cover and the layer image.
            if (MultipartTypes.isMultipart(item.type)) {
                holder.itemView
                    .findViewById<FrameLayout>(R.id.itemMovieSmallLayersContainer)
                    .isVisible = true
                loadLayeredCover(
                    holder.itemView.findViewById(R.id.itemMovieSmallCoverImageView),
                    holder.itemView.findViewById(R.id.itemMovieSmallLayers),
                    item,
                    holder.placeholder,
                )
            } else {
                // The container is hidden explicitly here, or a holder recycled from a multipart
                // item would still show its layers.
                holder.itemView
                    .findViewById<FrameLayout>(R.id.itemMovieSmallLayersContainer)
                    .isInvisible = true
                loadCover(
                    holder.itemView.findViewById(R.id.itemMovieSmallCoverImageView),
                    item,
                    holder.placeholder,
                )
            }

            holder.itemView
                .findViewById<TextView>(R.id.itemMovieSmallTitle)
                .text = item.name

            // The label shows only for a novelty that is not a live event: isNovelty with
            // LIVE_EVENT hides it, and isNovelty with any other type shows it.
            holder.itemView
                .findViewById<TextView>(R.id.itemMovieSmallLabelNew)
                .isInvisible = !(item.isNovelty && item.type != ElementType.LIVE_EVENT)

            // The provider is assigned on every bind, before showSticker runs on the same view.
            holder.itemView
                .findViewById<AvailabilityStickerView>(R.id.itemMovieSmallAvailabilitySticker)
                .resourceProvider = availabilityResourcesProvider

            holder.itemView
                .findViewById<AvailabilityStickerView>(R.id.itemMovieSmallAvailabilitySticker)
                .showSticker(item.stickerType, item.stickerText)

            // A null accessAge clears the text and hides the view, keeping its space in the
            // layout.
            holder.itemView
                .findViewById<TextView>(R.id.itemMovieSmallAccessAge)
                .apply {
                    text = item.accessAge
                    isInvisible = item.accessAge == null
                }

            holder.itemView
                .findViewById<TextView>(R.id.itemMovieSmallStartDate)
                .text = item.startDateText

            holder.itemView
                .findViewById<LiveContentView>(R.id.itemMovieSmallLiveEventLabel)
                .setContentType(item.liveContentType)

            // Position, duration and watched flag come straight from the item, and playInProgress
            // is always passed as false.
            holder.itemView
                .findViewById<PlayView>(R.id.itemMovieSmallPlayView)
                .configure(
                    position = item.playbackTimeMark,
                    duration = item.duration,
                    isWatched = item.isWatched,
                    playInProgress = false
                )
        }
    }

    override val prefetchCount: Int
        get() = defaultDelegate.prefetchCount // число холдеров для предзагрузки для вью пула

    override val id: Int
        get() = defaultDelegate.id

    companion object {

        /**
         * One spec per class, built from the factory with a prefetch count of 25; the class header
         * delegates ViewHolderSpec to it, and the overrides above read from it.
         */
        val defaultDelegate =
            ViewHolderSpec.create(
                viewHolderFactory = MovieSmallHolderFactory,
                prefetchCount = 25
            )

        /**
         * The factory widened to a plain ViewHolder-returning function; onCreateViewHolder uses it
         * and casts the result back.
         */
        val viewHolderCreator: (ViewGroup) -> RecyclerView.ViewHolder = MovieSmallHolderFactory

    }

}
