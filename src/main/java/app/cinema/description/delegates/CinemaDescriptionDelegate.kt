/*
 * Binds a DescriptionScreenItem into one row of an Android TV rail: the HTML description, an info
 * line, the original name, up to three genre buttons and the audio and subtitle language lines.
 * Holders come from BaseRailAdapter or from the companion factory, and both paths install an
 * ItemPaddingUpdater. The vertical scrollbar is hooked to the description scroll view on window
 * attach and unhooked on detach, so the two overrides work as a pair. Genre clicks go to the
 * constructor callback through GenreItemDelegate, which is installed in a nested RecyclerView.
 */
package app.cinema.description.delegates

import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.description.delegates.BaseRailAdapter.BaseRailViewHolder
import app.content.card2.ContentCard
import app.contentcard.presentation.KeyedContainerProvider
import app.payment.success.model.tabs.DescriptionScreenItem
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.LayoutDelegate
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.ViewHolderSpec
import app.ui.text.setTextOrGone
import app.view.extensions.inflateViewWithRoot
import kotlinx.android.synthetic.main.item_cinema_description.view.*
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import ru.fenvinor.ui.tv.views.VerticalScrollbar
import tv.fenvinor.androidtv.R
import unnamed.ItemPaddingUpdater

class CinemaDescriptionDelegate(
    stateHolder: KeyedContainerProvider,
    private val onGenreClickListener: (ContentCard.Genre) -> Unit,
) : BaseRailAdapter<DescriptionScreenItem, Any, BaseRailViewHolder>(
    stateHolder,
    R.layout.item_cinema_description,
    DescriptionScreenItem::class.java
), ViewHolderSpec by defaultDelegate {

    /**
     * The scrollbar is linked only while the row is on screen; onViewDetachedFromWindow below
     * undoes the link for the same view ids.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.itemView.apply {
            findViewById<VerticalScrollbar>(R.id.contentCardDescriptionVerticalScroll)
                .attach(findViewById(R.id.contentCardDescriptionScrollView))
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView
            .findViewById<VerticalScrollbar>(R.id.contentCardDescriptionVerticalScroll)
            .detach()
    }

    override fun onBindViewHolder(
        item: DescriptionScreenItem,
        holder: BaseRailViewHolder,
        payloads: List<Any?>
    ) = holder.itemView.run {
        // The margin is copied into the holder on every bind, so a recycled holder picks up the
        // adapter's current start margin.
        holder.outerMarginStart = outerMarginStart

        // Each bind sets a new FocusScrollListener for this holder, which replaces the one left by
        // the holder's earlier item.
        findViewById<View>(R.id.contentCardDescriptionBottomHelperView).onFocusChangeListener =
            FocusScrollListener(holder)

        findViewById<TextView>(R.id.contentCardDescriptionText).let {
            val description = item.description
            // Html.fromHtml(String, int) exists only from API 24 (N); older devices need the
            // single-argument form, and flag 0 is the legacy mode.
            it.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, 0)
            } else {
                Html.fromHtml(description)
            }
        }

        contentCardCinemaDescriptionInfoLine.setTextOrGone(item.informationSummary)

        contentCardOriginalName.setTextOrGone(item.originalName, contentCardOriginalNameTitle)

        contentCardGenresRecycler.apply {
            // The genres title below copies this visibility, so it must be set after this line.
            isVisible = item.genres.isNotEmpty()
            adapter = StableIdListAdapter(arrayOf(GenreItemDelegate(onGenreClickListener)), this@CinemaDescriptionDelegate, item).apply {
                // at most three genres are shown
                items = item.genres.take(3)
            }
            // Adds the decorator only on the first bind; RecyclerView keeps every decoration
            // added, so a recycled holder already has it.
            if (itemDecorationCount == 0) addItemDecoration(
                DirectedOffsetItemsDecorator(
                    true,
                    resources.getDimensionPixelOffset(R.dimen.dp4),
                    0,
                    0
                )
            )

            // A fresh layout manager is made on each bind, with a FocusStateSaverLayoutManager
            // attached as its delegate.
            layoutManager = DecoratableLinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            ).apply {
                delegate = FocusStateSaverLayoutManager(this)
            }
        }

        findViewById<TextView>(R.id.contentCardDescriptionTitle).apply {
            // The title is shifted left by half the start margin; for example, a 48 px margin
            // gives translationX = -24.
            translationX = -holder.outerMarginStart.toFloat() / 2
        }

        contentCardGenresTitle.apply {
            isVisible = this@run.contentCardGenresRecycler.isVisible
        }

        findViewById<TextView>(R.id.contentCardDescriptionAudioLanguages).apply {
            setTextOrGone(item.audioLanguages, this@run.contentCardAudioLanguagesTitle)
        }

        findViewById<TextView>(R.id.contentCardSubtitleLanguages).apply {
            setTextOrGone(item.subtitleLanguages, this@run.contentCardSubtitleLanguagesTitle)
        }

        // This makes the expression body return Unit instead of the result of the last apply.
        Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRailViewHolder {
        return super.onCreateViewHolder(parent).apply {
            // Padding follows margin changes through this listener, which is the same one the
            // companion factory installs.
            outerMarginChangeListener = ItemPaddingUpdater(0, this)
        }
    }

    /**
     * Binds one genre to a button in the nested genres list and reports clicks on it to the
     * callback.
     */
    class GenreItemDelegate(
        private val onClickListener: (ContentCard.Genre) -> Unit
    ) : LayoutDelegate<ContentCard.Genre, ContentCard.Genre>(
        viewHolderLayoutRes = R.layout.item_cinema_genre,
        itemClass = ContentCard.Genre::class.java
    ) {
        override fun bindViewHolder(
            item: ContentCard.Genre,
            holder: ContainerViewHolder,
            payloads: List<Any>
        ) {
            holder.containerView.findViewById<Button>(R.id.contentCardDescriptionGenreItem)
                .text = item.name

            // The listener is replaced on every bind and captures the current item, so a recycled
            // button reports the genre it now shows.
            holder.containerView.findViewById<Button>(R.id.contentCardDescriptionGenreItem)
                .setOnClickListener {
                    onClickListener(item)
                }
        }
    }

    companion object {
        /**
         * Inflates the row layout against its parent and installs the same padding updater as
         * onCreateViewHolder.
         */
        private val holderFactory: (ViewGroup) -> BaseRailViewHolder = { parent: ViewGroup ->
            BaseRailViewHolder(parent.inflateViewWithRoot(R.layout.item_cinema_description))
                .apply {
                    outerMarginChangeListener = ItemPaddingUpdater(0, this)
                }
        }

        /**
         * The class delegates ViewHolderSpec to this value; because it lives in the companion, all
         * instances share it.
         */
        private val defaultDelegate = ViewHolderSpec.create(holderFactory)
    }
}
