/*
 * Binds a similar-movies item into the titled-list layout, filling the inner list with the item's
 * similar movies and the title view with the item's own title. Cells are drawn by one
 * MovieSmallDelegate that this class builds once per instance. That delegate receives the click
 * and focus callbacks and sticker resources taken from the UI scope.
 */
package app.cinema.description.delegates

import android.widget.TextView
import androidx.recyclerview.widget.RailsRecyclerView
import app.contentcard.presentation.KeyedContainerProvider
import app.payment.success.model.tabs.SimilarMoviesScreenItem
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.availability.ui.resources.AvailabilityStickerResources
import app.di.AppScopes
import app.tv.recycler.delegates.cards.MovieSmallDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import toothpick.ktp.extension.getInstance
import tv.fenvinor.androidtv.R

class SeasonRailDelegate(
    stateHolder: KeyedContainerProvider,
    changeMenuVisibilityCallback: (Boolean) -> Unit,
    onItemClicked: (CatalogueElement) -> Unit,
    onItemFocused: ((Boolean, Int) -> Unit)? = null,
) : TitledRailAdapter<SimilarMoviesScreenItem, Any, CatalogueElement.Cinema, CatalogueItemBase>(
    stateHolder,
    changeMenuVisibilityCallback,
    R.layout.item_content_card_titled_list,
    SimilarMoviesScreenItem::class.java,
), ViewHolderSpec by defaultSpec {

    /**
     * The sticker resources are resolved from UI_SCOPE when this delegate is constructed, so that
     * scope must be able to provide them by then.
     */
    private val delegates = arrayOf(
        MovieSmallDelegate(
            onItemClicked,
            onItemFocused,
            AppScopes.UI_SCOPE.getScope().getInstance<AvailabilityStickerResources>()
        )
    )

    override fun onBindItem(
        item: SimilarMoviesScreenItem,
        holder: TitledViewHolder,
        payloads: List<Any>,
    ) {
        (holder.itemView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .adapter as? ListDelegationAdapter<List<CatalogueElement.Cinema>>)
            ?.items = item.similar
        // The heading comes from the bound item, not from a string resource.
        holder.itemView.findViewById<TextView>(R.id.contentCardTitledListTitle).text = item.title

    }

    /**
     * Every call returns the same array, so any inner adapter built from it shares the same
     * MovieSmallDelegate instance.
     */
    override fun cellDelegates(): Array<out BaseDelegate<CatalogueElement.Cinema, CatalogueItemBase, *>> =
        delegates

    /**
     * The empty string is returned because the visible title is set per item in onBindItem.
     */
    override fun getTitle(holder: TitledViewHolder): String = ""

    companion object {
        /**
         * One spec instance is shared by all SeasonRailDelegate objects.
         */
        private val defaultSpec = ViewHolderSpec.create()
    }
}
