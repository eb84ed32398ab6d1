/*
 * Binds a SeparatedSection as a horizontal rail row with a title, a subtitle and a separator. Row
 * holders come from the companion's ViewHolderSpec, which wraps the inner RecyclerView's layout
 * host in a ContextScrollWrapper and passes the requested scroll-on-focus flag through. No
 * selection wrapper is added. bindItem runs the base binding, fills the texts, shows or hides the
 * separator, and forwards inner scroll changes to the optional listener. The item decoration is
 * built once from the resources of the first holder it is requested for, and then reused.
 */
package app.payment.products.presentation.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.layout.RailLayoutHost
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.tv.section.SeparatedSection
import app.ui.text.setTextOrGone
import app.view.extensions.getViewHolderContext
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

/**
 * ViewHolderSpec is delegated to the companion's shared spec, so creator builds the rows.
 */
internal class TvodProductsRailDelegate(
    private val delegatesManager: CellDelegatesManager<List<Any>>,
    private val scrollChangeListener: (() -> Unit)?,
) : BaseAdapterDelegate<SeparatedSection<Any>, Any, RowViewHolder>(
    railInnerRecyclerId = R.id.paymentTvodProductsRailRecycler,
    layoutId = R.layout.item_payment_tvod_prodcuts_rail_row,
    rowClass = SeparatedSection::class.java,
), ViewHolderSpec by TvodProductsRailDelegate.defaultDelegate {

    /**
     * Returns the same manager as getDelegatesManager(), so the two overrides cannot disagree.
     */
    override val cellDelegatesManager: CellDelegatesManager<List<Any>> get() = delegatesManager

    /**
     * Cached decoration that is shared by every row after its first creation.
     */
    private var decoration: RecyclerView.ItemDecoration? = null

    /**
     * Goes through the same creator as onCreateViewHolder; the cast throws if the creator ever
     * returns another holder type.
     */
    fun createRowViewHolder(parent: ViewGroup): RowViewHolder {
        return creator.invoke(parent) as RowViewHolder
    }

    override fun bindItem(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
        payloads: List<Any>,
    ) {
        super.bindItem(item, viewHolder, payloads)

        // The title and subtitle are set on every bind, so a recycled holder never keeps the
        // previous section's text.
        viewHolder.containerView
            .findViewById<TextView>(R.id.paymentTvodProductsRailTitle)
            .setTextOrGone(item.title)
        viewHolder.containerView
            .findViewById<TextView>(R.id.paymentTvodProductsRailSubtitle)
            .setTextOrGone(item.subtitle)

        // INVISIBLE keeps the separator's space, so the row does not shift when showSeparator
        // changes.
        viewHolder.containerView
            .findViewById<View>(R.id.paymentTvodProductsRailSeparator)
            .visibility = if (item.showSeparator) View.VISIBLE else View.INVISIBLE

        // Each bind replaces the previous scroll listener instead of adding another one; when
        // scrollChangeListener is null, scrolls are ignored.
        viewHolder.containerView
            .findViewById<RecyclerView>(R.id.paymentTvodProductsRailRecycler)
            .setOnScrollChangeListener { _, _, _, _, _ ->
                scrollChangeListener?.invoke()
            }
    }

    override fun getDelegatesManager(): CellDelegatesManager<List<Any>> = delegatesManager

    override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder {
        return creator.invoke(parent) as RowViewHolder
    }

    override fun createItemDecoration(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
    ): RecyclerView.ItemDecoration {
        // The first call reads the dp8 and dp56 dimensions from this holder's resources. The
        // result is cells spaced dp8 apart, with dp56 before the first cell and dp56 after the
        // last. Later calls return the cached instance, even when they pass a different holder.
        return decoration ?: run {
            with(viewHolder.getViewHolderResources()) {
                DirectedOffsetItemsDecorator(
                    isVertical = false,
                    itemsOffset = getDimensionPixelSize(R.dimen.dp8),
                    firstItemOffset = getDimensionPixelSize(R.dimen.dp56),
                    lastItemOffset = getDimensionPixelSize(R.dimen.dp56),
                )
            }.also {
                decoration = it
            }
        }
    }

    private companion object {

        /**
         * Inflates the row without attaching it, and wires the inner recycler through
         * wrapperFactory without a selection wrapper.
         */
        val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            createViewHolder(
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_tvod_prodcuts_rail_row, parent, false),
                railInnerRecyclerId = R.id.paymentTvodProductsRailRecycler,
                itemViewHolderFactory = { view, recyclerView -> BaseViewHolder(view, recyclerView) },
                viewHolderCreator = wrapperFactory,
            )
        }

        /**
         * Passes the requested scroll-on-focus flag straight through to ContextScrollWrapper,
         * which keeps its default Standard strategy.
         */
        val wrapperFactory: (
            viewHolder: BaseViewHolder,
            scrollWhenRequestChildOnScreen: Boolean,
            wrappee: RailLayoutHost,
        ) -> ContextScrollWrapper = { viewHolder, scrollWhenRequestChildOnScreen, wrappee ->
            ContextScrollWrapper(
                context = viewHolder.getViewHolderContext(),
                scrollWhenRequestChildOnScreen = scrollWhenRequestChildOnScreen,
                wrappee = wrappee
            )
        }

        /**
         * A single spec shared by every instance, because the class delegates ViewHolderSpec to
         * it.
         */
        val defaultDelegate = ViewHolderSpec.create(holderFactory)
    }

}
