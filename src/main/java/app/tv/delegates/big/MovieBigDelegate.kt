/*
 * Binds movie and event items into big rail cells and shows extra detail only on the focused cell.
 * A bind first handles skeleton items, which become unfocusable and show only the stub. For other
 * items it fills the cover, title, labels, info line, description, genres, playback view, start
 * date and live badge. After binding, and on qualifying focus changes, it sets the shadow,
 * description and genres visibility and the cell scale from focus. The skeleton state is not
 * stored anywhere: updateShadowAndText reads it back from the content layout's invisibility, so
 * bindItem must run before it.
 */
package app.tv.delegates.big

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.availability.ui.resources.AvailabilityStickerResources
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.sport.model.MultipartTypes
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadCover
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadLayeredCover
import app.ui.text.setTextOrGone
import app.view.extensions.inflateViewWithRoot
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.common.widget.play.PlayView
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import ru.fenvinor.ui.tv.views.MovieInfoLineView
import tv.fenvinor.androidtv.R
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import x0.a.o.k.rail.scroll.holder.BaseDelegate

/**
 * The availability resources are handed to each bound info line, so one provider serves every cell
 * of this delegate.
 */
class MovieBigDelegate(
    onItemClicked: ((CatalogueElement.Cinema) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null,
    private val availabilityResourcesProvider: AvailabilityStickerResources,
) : BaseDelegate<CatalogueElement.Cinema, CatalogueItemBase, BigCellViewHolder>(
    layoutId = R.layout.item_movie_big,
    clazz = CatalogueElement.Cinema::class.java,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused,
), ViewHolderSpec by defaultDelegate {

    override fun createViewHolder(parent: ViewGroup): BigCellViewHolder = defaultDelegate.creator.invoke(parent) as BigCellViewHolder

    companion object {
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BigCellViewHolder(
                parent.inflateViewWithRoot(R.layout.item_movie_big)
            )
        }
        val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(
            viewHolderFactory = viewHolderFactory,
            prefetchCount = 4
        )
    }

    /**
     * Order matters here. bindItem hides the content layout for skeletons, and updateShadowAndText
     * reads that as its skeleton flag, so swapping the two calls would use the previous item's
     * state.
     */
    override fun onBindViewHolder(item: CatalogueElement.Cinema, holder: BigCellViewHolder, payloads: MutableList<Any>) {
        bindItem(item, holder, payloads)
        onBindViewHolder(holder)
    }

    private fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val bigCell = viewHolder as BigCellViewHolder
        val position = bigCell.bindingPosition()
        val selectedPosition = bigCell.selectedPosition()
        // This is false when no cell in the rail has focus, so a fresh bind shows the small state
        // with its text hidden.
        val isFocused = selectedPosition != null && position == selectedPosition
        bigCell.updateShadowAndText(isFocused)
        bigCell.updateFocusScale(isFocused)
    }

    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        val bigCell = viewHolder as BigCellViewHolder
        super.onFocusChanged(bigCell, hasFocus)
        // Gaining focus always enlarges the cell and reveals its extras. Losing focus changes them
        // only while the rail's focused child still maps to this holder's position.
        if (hasFocus || isHolderSelected(bigCell)) {
            bigCell.updateFocusScale(hasFocus)
            bigCell.updateShadowAndText(hasFocus)
        }
    }

    private fun bindItem(item: CatalogueElement.Cinema, holder: BigCellViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)

        // Skeleton cells cannot take focus, so D-pad navigation passes over them.
        holder.itemView.isFocusable = !item.isSkeleton

        holder.skeletonStub?.isVisible = item.isSkeleton

        // INVISIBLE rather than GONE keeps the cell's size, and this flag doubles as the skeleton
        // marker read later.
        holder.findViewCached<LinearLayout>(R.id.itemMovieBigContentLayout).isInvisible = item.isSkeleton

        // Skeletons skip all content binding, so the hidden views keep whatever the previous item
        // put there.
        if (item.isSkeleton) return

        // Multipart items get the layers image on top of the cover. Other items hide the layers
        // container but keep its space.
        if (MultipartTypes.isMultipart(item.type)) {
            holder.findViewCached<FrameLayout>(R.id.itemMovieBigLayersContainer).isVisible = true
            loadLayeredCover(
                holder.findViewCached<ImageView>(R.id.itemMovieBigCoverImageView),
                holder.findViewCached<ImageView>(R.id.itemMovieBigLayers),
                item, holder.placeholderDrawable
            )
        } else {
            holder.findViewCached<FrameLayout>(R.id.itemMovieBigLayersContainer).isInvisible = true
            loadCover(
                holder.findViewCached<ImageView>(R.id.itemMovieBigCoverImageView),
                item, holder.placeholderDrawable
            )
        }

        // movie title
        holder.findViewCached<TextView>(R.id.itemMovieBigTitle).text = item.name

        // movie label
        holder.findViewCached<TextView>(R.id.itemMovieBigLabelNew).isInvisible = !(item.isNovelty && item.type != ElementType.LIVE_EVENT)

        // movie info line
        holder.findViewCached<MovieInfoLineView>(R.id.itemMovieBigInfoLine).apply {
            // The provider is set just before bind, so the info line has it when it binds.
            availabilityUiResourcesProvider = availabilityResourcesProvider
            bind(item.videoQuality, item.audioLanguages, item.accessAge, item.stickerType, item.stickerText)
        }

        // movie description
        holder.findViewCached<TextView>(R.id.itemMovieBigDescription).let { text ->
            text.setTextOrGone(item.promoText)
        }

        // movie genres
        holder.findViewCached<TextView>(R.id.itemMovieBigGenres).let { text ->
            text.text = item.genresText
        }

        // movie play view
        holder.findViewCached<PlayView>(R.id.itemMovieBigPlayView).apply {
            configure(item.playbackTimeMark, item.duration, item.isWatched, false)
        }

        holder.findViewCached<TextView>(R.id.itemMovieBigStartDate).let { text ->
            text.setTextOrGone(item.startDateText)
        }

        holder.findViewCached<LiveContentView>(R.id.itemMovieBigLiveEventLabel).apply {
            setContentType(item.liveContentType)
        }
    }

    /**
     * The shadow appears only on a focused cell that is not a skeleton.
     */
    private fun BigCellViewHolder.updateShadowAndText(hasFocus: Boolean) {
        // The content layout is invisible exactly when this holder is bound to a skeleton.
        val isSkeleton = findViewCached<LinearLayout>(R.id.itemMovieBigContentLayout).isInvisible
        // shadow view
        findViewCached<View>(R.id.itemMovieBigShadowView).isInvisible = !(hasFocus && !isSkeleton)

        // description
        updateTextVisibility(findViewCached<TextView>(R.id.itemMovieBigDescription), hasFocus, isSkeleton)

        // genres
        updateTextVisibility(findViewCached<TextView>(R.id.itemMovieBigGenres), hasFocus, isSkeleton)
    }

    /**
     * Skeleton text is INVISIBLE, and blank text is GONE so it takes no room. Other text shows
     * only with focus. For example, a description "Drama" is VISIBLE when focused and INVISIBLE
     * otherwise, while an empty one stays GONE either way.
     */
    private fun updateTextVisibility(textView: TextView, hasFocus: Boolean, isSkeleton: Boolean) {
        when {
            isSkeleton -> {
                textView.visibility = View.INVISIBLE
            }
            // Text holding only spaces also counts as blank here.
            textView.text.isNullOrBlank() -> {
                textView.visibility = View.GONE
            }
            else -> {
                textView.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
