/*
 * Shows a CollectionsScreenItem as a titled rail whose inner RailsRecyclerView lists collection
 * cards. It supplies the layout, item class and menu-visibility callback to TitledRailAdapter, and
 * overrides its hooks for the cell delegates, the header title and the per-item bind.
 */
package app.cinema.description.delegates

import androidx.recyclerview.widget.RailsRecyclerView
import app.contentcard.presentation.KeyedContainerProvider
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.recycler.prefetch.ViewHolderSpec
import app.payment.success.model.tabs.CollectionsScreenItem
import app.tv.recycler.delegates.cards.CollectionSmallDelegate
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R
import app.view.extensions.resources
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ContentCardTitledListDelegate(
    stateHolder: KeyedContainerProvider,
    changeMenuVisibilityCallback : (Boolean) -> Unit,
    onItemClicked: (CatalogueElement.Collection2) -> Unit,
) : TitledRailAdapter<CollectionsScreenItem, Any, CatalogueElement.Collection2, CatalogueItemBase>(
    stateHolder,
    changeMenuVisibilityCallback,
    R.layout.item_content_card_titled_list,
    CollectionsScreenItem::class.java
), ViewHolderSpec by sharedDelegate {

    /**
     * Built once per adapter instance, so createRailItems returns the same array, holding one
     * CollectionSmallDelegate, on every call.
     */
    private val delegates =
        arrayOf<BaseDelegate<CatalogueElement.Collection2, CatalogueItemBase, out BaseDelegate.CellViewHolder>>(
            CollectionSmallDelegate(onItemClicked)
        )

    override fun onBindItem(item: CollectionsScreenItem, holder: TitledViewHolder, payloads: List<Any>) {
        // The recycler is looked up once per holder, then served from the holder's view cache. If
        // its adapter is null or not a ListDelegationAdapter, the safe cast yields null and the
        // items are not set.
        val recycler = holder.findViewCached<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
        (recycler.adapter as? ListDelegationAdapter<List<Any>>)?.items = item.items

    }

    override fun createRailItems(): Array<BaseDelegate<CatalogueElement.Collection2, CatalogueItemBase, out BaseDelegate.CellViewHolder>> =
        delegates

    /**
     * The title comes from a fixed string resource, so it is the same for every item.
     */
    override fun getTitle(holder: TitledViewHolder): String = holder.resources.getString(R.string.content_card_collections_title)

    companion object {

        // A companion value, so one ViewHolderSpec is shared by every instance of this delegate.
        private val sharedDelegate = ViewHolderSpec.create()
    }
}
