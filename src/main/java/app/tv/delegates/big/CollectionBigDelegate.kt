/*
 * Binds collection items into big rail cells. Each bind loads a cover and a separate layers image,
 * then sets the cell's scale and layers visibility from the rail's current focus. Cells come from
 * a shared companion spec that builds a BigCellViewHolder and asks for four prefetched holders,
 * and the class forwards its ViewHolderSpec members to that same spec. The layers image is hidden
 * while the cell holds focus.
 */
package app.tv.delegates.big

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.loadLayeredCover
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import x0.a.o.k.rail.scroll.holder.BaseDelegate

class CollectionBigDelegate(
    onItemClicked: ((CatalogueElement.Collection2) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null
) : BaseDelegate<CatalogueElement.Collection2, CatalogueItemBase, BigCellViewHolder>(
    layoutId = R.layout.item_collection_big,
    clazz = CatalogueElement.Collection2::class.java,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused,
), ViewHolderSpec by defaultDelegate {

    /**
     * The cast holds because the companion factory only ever builds BigCellViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BigCellViewHolder = defaultDelegate.creator.invoke(parent) as BigCellViewHolder

    companion object {
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { fakeParent ->
            BigCellViewHolder(
                fakeParent.inflateViewWithRoot(R.layout.item_collection_big)
            )
        }
        /**
         * This spec lives in the companion, so every instance of this delegate shares one spec and
         * its prefetch count of four.
         */
        val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(
            viewHolderFactory = viewHolderFactory,
            prefetchCount = 4
        )
    }

    /**
     * Content is bound before the focus state is applied, so a recycled holder never keeps the
     * scale or layers visibility of its previous item.
     */
    override fun onBindViewHolder(item: CatalogueElement.Collection2, holder: BigCellViewHolder, payloads: MutableList<Any>) {
        bindItem(item, holder, payloads)
        onBindViewHolder(holder)
    }

    private fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val bigCell = viewHolder as BigCellViewHolder
        val position = bigCell.bindingPosition()
        val selectedPosition = bigCell.selectedPosition()
        // An unfocused cell is shrunk to SCALE_FACTOR and given negative side margins. For a 300
        // px item width the margin is (0.6 - 1) * 300 / 2 = -60, which pulls the neighbouring
        // cells into the freed space.
        bigCell.updateFocusScale(selectedPosition != null && position == selectedPosition)
        // Layers are hidden only while focused, a rebound focused holder included.
        bigCell.updateLayersVisibility(bigCell.itemView.hasFocus())
    }

    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        val bigCell = viewHolder as BigCellViewHolder
        super.onFocusChanged(bigCell, hasFocus)
        // Gaining focus always enlarges the cell. Losing focus shrinks it only while the rail's
        // focused child still maps to this holder's position.
        if (hasFocus || isHolderSelected(bigCell)) {
            bigCell.updateFocusScale(hasFocus)
        }

        // This runs on every focus change, unlike the scale update above.
        bigCell.updateLayersVisibility(hasFocus)
    }

    private fun bindItem(item: CatalogueElement.Collection2, holder: BigCellViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)

        val cover: ImageView = holder.findViewCached(R.id.itemCollectionBigItemCover)
        val layers: ImageView = holder.findViewCached(R.id.itemCollectionBigItemLayers)

        loadLayeredCover(
            cover,
            layers,
            item,
            holder.placeholderDrawable
        )
    }

    private fun BigCellViewHolder.updateLayersVisibility(hasFocus: Boolean) {
        val layers: ImageView = findViewCached(R.id.itemCollectionBigItemLayers)
        layers.visibility = if (hasFocus) View.INVISIBLE else View.VISIBLE
    }
}
