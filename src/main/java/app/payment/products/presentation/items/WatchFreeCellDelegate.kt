/*
 * Renders a FreePreview product as a cell whose title and button both state its free period in
 * minutes. Holders come from the companion's ViewHolderSpec, which builds a plain cell holder from
 * the layout, and both creation overrides go through it. Clicks are passed to the optional
 * callback that is handed to the base delegate.
 */
package app.payment.products.presentation.items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.product.Product
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import x0.a.o.k.rail.scroll.holder.BaseDelegate.CellViewHolder
import app.view.extensions.getViewHolderResources
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class WatchFreeCellDelegate(
    onItemClicked: ((Product.ContentProduct.FreePreview) -> Unit)? = null,
) : BaseDelegate<Product.ContentProduct.FreePreview, Any, CellViewHolder>(
    layoutId = R.layout.item_payment_watch_free,
    clazz = Product.ContentProduct.FreePreview::class.java,
    onItemClicked = onItemClicked,
), ViewHolderSpec by WatchFreeCellDelegate.defaultDelegate {

    /**
     * Both creation paths share creator, so they always return the same kind of holder; the cast
     * throws if the spec ever builds something else.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder {
        return creator.invoke(parent) as CellViewHolder
    }

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        return creator.invoke(parent) as CellViewHolder
    }

    override fun onBindViewHolder(
        item: Product.ContentProduct.FreePreview,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        // Example: with periodMinute = 15, the plural is chosen for the quantity 15 with 15 filled
        // in. The resulting minute phrase then fills the free-period title format.
        holder.containerView.findViewById<TextView>(R.id.paymentWatchFreeTitle).text =
            holder.getViewHolderResources().getString(
                R.string.payment_products_free_period,
                holder.getViewHolderResources().getQuantityString(
                    R.plurals.global_minute,
                    item.periodMinute,
                    item.periodMinute
                )
            )
        // Uses the same minute phrase as the title, placed into the button's own format string;
        // the plural is resolved a second time rather than reused.
        holder.containerView.findViewById<OkkoButton>(R.id.paymentWatchFreeButton).text =
            holder.getViewHolderResources().getString(
                R.string.payment_products_watch_free,
                holder.getViewHolderResources().getQuantityString(
                    R.plurals.global_minute,
                    item.periodMinute,
                    item.periodMinute
                )
            )
    }

    private companion object {

        /**
         * The holder is built from the layout alone, so no scroll or focus wrappers are involved,
         * unlike the rail rows.
         */
        val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseDelegate.createCellViewHolder(
                layoutId = R.layout.item_payment_watch_free,
                parent = parent
            )
        }

        /**
         * A single spec shared by every instance, because the class delegates ViewHolderSpec to
         * it.
         */
        val defaultDelegate = ViewHolderSpec.create(holderFactory)
    }
}
