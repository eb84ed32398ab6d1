/*
 * Builds hover rail row delegates for HoverRowModel rows. Each delegate from createHoverDelegate
 * gets the caller's cell delegates manager, the content configurator and HoverRowPredicate as its
 * row check. It also gets the optional callbacks and one shared binding delegate.
 */
package app.tv.rail.delegates.content

import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.row.ItemsProvider
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailRowDelegate
import app.ui.carousel.holder.RailRowDslBuilder
import app.tv.hover.rail.row.delegate.spaced.HoverRowBinding
import ui.rows.hover.model.HoverRowModel
import androidx.recyclerview.widget.DiffUtil
import tv.fenvinor.androidtv.R

object HoverRowDelegates {
    /**
     * Initialised once with the object, so every delegate built by createHoverDelegate shares this
     * binding delegate.
     */
    val hoverRowDelegate =
        HoverRailRowDelegate.createBindingDelegate(R.id.itemRowContentHoverRecycler, ContentHoverInflater.INSTANCE)

    /**
     * Both nullable arguments are passed on unchanged.
     */
    fun createHoverDelegate(
            typedAdapterDelegatesManager: CellDelegatesManager<List<ContentItem>>,
            onPartialBind: ((Int) -> Unit)?,
            customDiffCalculator: ((List<ContentItem>, List<ContentItem>) -> DiffUtil.DiffResult)?
    ): HoverRailRowDelegate<HoverRowModel, ContentItem, HoverRowBinding> {
        return HoverRailRowDelegate(
            typedAdapterDelegatesManager,
            ContentHoverConfigurator.INSTANCE as RailRowDslBuilder<HoverRowModel, ContentItem, HoverRowBinding>.() -> Unit,
            HoverRowPredicate,
            onPartialBind,
            hoverRowDelegate,
            customDiffCalculator
        )
    }

    /**
     * Accepts only HoverRowModel rows; the list and the index are ignored.
     */
    object HoverRowPredicate : Function3<ItemsProvider<*>, List<*>, Int, Boolean> {
        override fun invoke(item: ItemsProvider<*>, items: List<*>, index: Int): Boolean {
            return item is HoverRowModel
        }
    }
}
