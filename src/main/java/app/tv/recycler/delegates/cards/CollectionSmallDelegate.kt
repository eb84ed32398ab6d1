/*
 * Binds collection catalogue items into small rail cells whose cover image has a separate layer
 * image on top. A single creator object in the companion inflates item_collection_small into a
 * SmallCellViewHolder, and the ViewHolderSpec built from it (prefetch count 25) is both delegated
 * to by the class and used by createViewHolder, so both paths build the same holder. Binding loads
 * the cover and layers through loadLayeredCover and then sets the layer visibility. Focus changes
 * later toggle only the layers, hiding them while the cell has focus.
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

class CollectionSmallDelegate(
    onItemClicked: ((CatalogueElement.Collection2) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null
) :
    BaseDelegate<CatalogueElement.Collection2, CatalogueItemBase, SmallCellViewHolder>(
        layoutId = R.layout.item_collection_small,
        clazz = CatalogueElement.Collection2::class.java,
        onItemClicked = onItemClicked,
        onItemFocused = onItemFocused
    ), ViewHolderSpec by defaultDelegate {
    /**
     * The cast throws ClassCastException if a holder of another type arrives. The base focus
     * handling runs first, and then the layers follow the new focus state.
     */
    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        (viewHolder as SmallCellViewHolder).apply {
            super.onFocusChanged(this, hasFocus)
            updateLayerVisibility(this, hasFocus)
        }
    }

    companion object {
        /**
         * A stateless singleton factory, so every delegate instance shares one creator and no
         * per-instance state.
         */
        private object CollectionSmallCreator : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder =
                SmallCellViewHolder(parent.inflateViewWithRoot(R.layout.item_collection_small))
        }

        private val creator = CollectionSmallCreator

        /**
         * The class delegates ViewHolderSpec to this companion value, so all instances expose the
         * same spec with a prefetch count of 25.
         */
        val defaultDelegate = ViewHolderSpec.create(
            viewHolderFactory = creator,
            prefetchCount = 25
        )
    }

    /**
     * The spec's creator builds a SmallCellViewHolder, so the downcast holds as long as the spec
     * is the one defined above.
     */
    override fun createViewHolder(parent: ViewGroup): SmallCellViewHolder =
        defaultDelegate.creator(parent) as SmallCellViewHolder

    /**
     * INVISIBLE, not GONE, keeps the layer's space in the layout, so the cell does not resize when
     * focus moves. The cast throws if the layout has no view with this id.
     */
    fun updateLayerVisibility(holder: SmallCellViewHolder, hasFocus: Boolean) {
        (holder.findCachedView(R.id.itemCollectionSmallItemLayers) as ImageView).visibility =
            if (hasFocus) View.INVISIBLE else View.VISIBLE
    }

    override fun onBindViewHolder(
        item: CatalogueElement.Collection2,
        holder: SmallCellViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base binding runs before the images are loaded. Both lookups below throw if the inflated
        // layout lacks either id, because a null result cannot be cast to ImageView.
        super.onBindViewHolder(item, holder, payloads)
        val cover = holder.findCachedView(R.id.itemCollectionSmallItemCover) as ImageView
        val layers = holder.findCachedView(R.id.itemCollectionSmallItemLayers) as ImageView
        loadLayeredCover(cover, layers, item, holder.placeholder)
        // A recycled holder may still carry the focused state, so each bind sets the layers from
        // the holder's current focus.
        updateLayerVisibility(holder, holder.itemView.hasFocus())
    }
}
