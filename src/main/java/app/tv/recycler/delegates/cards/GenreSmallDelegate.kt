/*
 * Binds genre catalogue items into small rail cells that have a cover image with a layer image
 * over it. The pattern matches the collection delegate: one companion creator inflates
 * item_genre_small, and a shared ViewHolderSpec (prefetch count 8) is both delegated to and called
 * directly by createViewHolder. Binding loads the layered cover and sets the layer visibility from
 * the cell's current focus. onFocusChanged repeats that visibility rule inline when focus moves.
 */
package app.tv.recycler.delegates.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.recycler.prefetch.ViewHolderSpec
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadLayeredCover
import app.view.extensions.inflateViewWithRoot
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class GenreSmallDelegate(
    onItemClicked: ((CatalogueElement.Genre) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null
) : BaseDelegate<CatalogueElement.Genre, CatalogueItemBase, SmallCellViewHolder>(
    layoutId = R.layout.item_genre_small,
    clazz = CatalogueElement.Genre::class.java,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused
), ViewHolderSpec by defaultDelegate {

    companion object {

        /**
         * A singleton factory shared by every delegate instance. It inflates the genre layout into
         * a SmallCellViewHolder.
         */
        private object GenreSmallCreator : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder =
                SmallCellViewHolder(parent.inflateViewWithRoot(R.layout.item_genre_small))
        }

        private val creator = GenreSmallCreator

        /**
         * Eight holders are requested for prefetch. The spec lives in the companion, so every
         * GenreSmallDelegate delegates to the same one.
         */
        val defaultDelegate = ViewHolderSpec.create(
            viewHolderFactory = creator,
            prefetchCount = 8
        )
    }

    /**
     * This calls the private creator directly, not through the spec, but both refer to the same
     * GenreSmallCreator object.
     */
    override fun createViewHolder(parent: ViewGroup): SmallCellViewHolder =
        creator(parent) as SmallCellViewHolder

    /**
     * The cast throws for any other holder type. The layers are hidden while the cell is focused
     * and shown otherwise; INVISIBLE keeps their layout space.
     */
    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        (viewHolder as SmallCellViewHolder).apply {
            super.onFocusChanged(this, hasFocus)
            (findCachedView(R.id.itemGenreSmallItemLayers) as ImageView).visibility =
                if (hasFocus) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onBindViewHolder(
        item: CatalogueElement.Genre,
        holder: SmallCellViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base binding comes first. The casts below throw if the genre layout is missing either
        // image id.
        super.onBindViewHolder(item, holder, payloads)

        val cover = holder.findCachedView(R.id.itemGenreSmallItemCover) as ImageView
        val layers = holder.findCachedView(R.id.itemGenreSmallItemLayers) as ImageView
        loadLayeredCover(cover, layers, item, holder.placeholder)
        // A recycled holder may still carry the focused state, so each bind sets the layers from
        // the current focus.
        layers.visibility = if (holder.itemView.hasFocus()) View.INVISIBLE else View.VISIBLE
    }
}
