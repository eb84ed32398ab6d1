/*
 * Binds a SmallSportCollectionItem as a layered cover card and hides the layer image while the
 * card has focus. onBindViewHolder loads the cover and layers, then resets the layers to visible.
 * onFocusChanged toggles them through the same private helper.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadLayeredImage
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import app.rail.items.SmallSportCollectionItem
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

/**
 * Делегат для отображения элемента [SmallSportCollectionItem]
 */
class SportCollectionDelegate(
    openCardClick: (SmallSportCollectionItem) -> Unit
) : BaseDelegate<SmallSportCollectionItem, Any, SmallCellViewHolder>(
    R.layout.item_sport_collection,
    SmallSportCollectionItem::class.java,
    openCardClick,
),
    ViewHolderSpec by defaultDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): SmallCellViewHolder {
        return defaultDelegate.creator(parent) as SmallCellViewHolder
    }

    override fun onBindViewHolder(
        item: SmallSportCollectionItem,
        holder: SmallCellViewHolder,
        payloads: List<Any?>
    ) {
        super.onBindViewHolder(item, holder, payloads)

        // The cover and layer views are loaded in one call, with the holder's placeholder, corner
        // radius and layer height; widthCoef 0.94F is passed to loadLayeredImage as is.
        holder.itemView.findViewById<ImageView>(R.id.sportCollectionCover).apply {
            loadLayeredImage(
                url = item.coverUrl,
                withLayers = holder.itemView
                    .findViewById(R.id.sportCollectionSmallItemLayers),
                placeholder = holder.placeholder,
                cornerRadius = holder.cornerRadius,
                layerHeight = holder.layerHeight,
                widthCoef = 0.94F
            )
        }
        // Binding resets the layers to visible, since a recycled holder may have been left hidden
        // while it had focus.
        holder.updateLayersVisibility(false)
    }

    /**
     * Runs the base handling first, then hides the layers on focus gain and shows them on loss.
     * The cast expects a holder from this delegate's factory and throws ClassCastException for any
     * other type.
     */
    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        super.onFocusChanged(viewHolder, hasFocus)

        (viewHolder as SmallCellViewHolder).updateLayersVisibility(hasFocus)
    }

    /**
     * hasFocus true gives INVISIBLE and false gives VISIBLE; INVISIBLE keeps the layer view's
     * space.
     */
    private fun SmallCellViewHolder.updateLayersVisibility(
        hasFocus: Boolean
    ) {
        itemView.findViewById<ImageView>(R.id.sportCollectionSmallItemLayers).isInvisible =
            hasFocus
    }


    override val prefetchCount: Int
        get() = defaultDelegate.prefetchCount

    override val id: Int
        get() = defaultDelegate.id

    companion object {
        /**
         * Shared by every instance and used for delegation, holder creation and the overrides
         * above; prefetch count 10.
         */
        val defaultDelegate =
            ViewHolderSpec.create(
                viewHolderFactory = SportCollectionHolderFactory,
                prefetchCount = 10
            )

        val viewHolderCreator: (ViewGroup) -> RecyclerView.ViewHolder = SportCollectionHolderFactory
    }

}
