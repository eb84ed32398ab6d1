/*
 * Assembles the HoverRailRowDelegate for DefaultItemRow rows. Each row's inner rail holds
 * ContentItem cells, which the caller's CellDelegatesManager hands to cell delegates. One row view
 * holder spec is built from the skeleton hover binding and the itemRowSkeletonHoverRecycler inner
 * recycler id. It is created when the object initializes and shared by every returned delegate,
 * and HoverRailItemFilter selects the rows.
 */
package app.rail.hover.row

import app.content.item.ContentItem
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.ui.carousel.holder.RailRowDslBuilder
import app.tv.hover.rail.row.delegate.image.ImageRowBinding
import app.ui.list.DefaultItemRow
import tv.fenvinor.androidtv.R

/**
 * Factory used to create the skeleton [HoverRailRowDelegate]
 */
object HoverRailDelegateProvider {

    /**
     * Returns a new instance of [HoverRailRowDelegate]
     * for [DefaultItemRow] rows
     */
    fun createDelegate(
        typedAdapterDelegatesManager: CellDelegatesManager<List<ContentItem>>,
    ): HoverRailRowDelegate<DefaultItemRow, ContentItem, ImageRowBinding> {
        // With a null threshold callback, the row delegate creates no ScrollPageDetector, so
        // scrolling inside these rows never reports a next-page position.
        return HoverRailRowDelegate<DefaultItemRow, ContentItem, ImageRowBinding>(
            cellDelegatesManager = typedAdapterDelegatesManager,
            initializerBlock = SmallRowConfigurator.INSTANCE as RailRowDslBuilder<DefaultItemRow, ContentItem, ImageRowBinding>.() -> Unit,
            onInsideRowScrolledInNextThreshold = null,
            on = HoverRailItemFilter,
            typedAdapterDelegate = delegate
        )
    }

    /**
     * View holder spec for the skeleton hover row
     */
    val delegate: ViewHolderSpec =
        HoverRailRowDelegate.createBindingDelegate(
            R.id.itemRowSkeletonHoverRecycler,
            SkeletonHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ImageRowBinding
        )
}
