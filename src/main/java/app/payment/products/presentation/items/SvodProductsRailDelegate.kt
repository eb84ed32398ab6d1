/*
 * Binds a SeparatedSection as a horizontal rail row. Row holders come from the companion's
 * ViewHolderSpec. That spec inflates the row layout and wraps the inner RecyclerView's layout host
 * in a centered scroll wrapper and a FocusableChildWrapper. bindItem runs the base binding, shows
 * or hides the separator, and forwards inner-rail scroll changes to the optional listener. Item
 * spacing is read from a ResourceManager taken from the root scope, and a single decoration is
 * built on first request and then reused for every row.
 */
package app.payment.products.presentation.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.resources.ResourceManager
import app.di.AppScopes
import app.payment.methods.FocusableChildWrapper
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.layout.RailLayoutHost
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.tv.section.SeparatedSection
import app.ui.carousel.CarouselPositionCallback
import app.view.extensions.getViewHolderContext
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

/**
 * ViewHolderSpec is delegated to the companion's shared spec, so creator here is the companion's
 * holderFactory.
 */
internal class SvodProductsRailDelegate(
    private val delegatesManager: CellDelegatesManager<List<Any>>,
    private val scrollChangeListener: (() -> Unit)?,
) : BaseAdapterDelegate<SeparatedSection<Any>, Any, RowViewHolder>(
    railInnerRecyclerId = R.id.paymentSvodProductsRailRecycler,
    layoutId = R.layout.item_payment_svod_products_rail_row,
    rowClass = SeparatedSection::class.java,
), ViewHolderSpec by SvodProductsRailDelegate.defaultDelegate {

    /**
     * This property and getDelegatesManager() both return the constructor's manager, so the two
     * overrides cannot disagree.
     */
    override val cellDelegatesManager: CellDelegatesManager<List<Any>> get() = delegatesManager

    /**
     * Looked up from the root scope (PlatformModule binds it there) when the delegate is built; the
     * dimensions below are read from it only on first use.
     */
    private val positionStore: ResourceManager = AppScopes.ROOT_SCOPE.getScope().getInstance(ResourceManager::class.java, null)

    /**
     * Pixel gap between neighbouring cells, used as itemsOffset.
     */
    private val spacing by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_offset_spacing)
    }

    /**
     * Pixel offset placed before the first cell of the rail.
     */
    private val startInset by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_padding_start)
    }

    /**
     * Pixel offset placed after the last cell of the rail.
     */
    private val endInset by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_padding_end)
    }

    /**
     * Cached decoration that every row of this delegate shares; once it is set, it keeps the
     * offsets it was built with.
     */
    private var decoration: RecyclerView.ItemDecoration? = null

    /**
     * Goes through the same creator as onCreateViewHolder; the cast throws if the creator ever
     * returns a holder that is not a RowViewHolder.
     */
    fun createRowViewHolder(parent: ViewGroup): RowViewHolder {
        return creator.invoke(parent) as RowViewHolder
    }

    override fun bindItem(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
        payloads: List<Any>,
    ) {
        // The base binding is kept, and the separator and scroll listener are layered on top of
        // it.
        super.bindItem(item, viewHolder, payloads)

        // INVISIBLE keeps the separator's space instead of removing it, so the row's layout does
        // not shift when showSeparator changes.
        viewHolder.containerView
            .findViewById<View>(R.id.paymentSvodProductsRailSeparator)
            .visibility = if (item.showSeparator) View.VISIBLE else View.INVISIBLE

        // setOnScrollChangeListener replaces any earlier listener, so rebinding a recycled holder
        // does not stack callbacks; when scrollChangeListener is null, scrolls are simply ignored.
        viewHolder.containerView
            .findViewById<RecyclerView>(R.id.paymentSvodProductsRailRecycler)
            .setOnScrollChangeListener { _, _, _, _, _ ->
                scrollChangeListener?.invoke()
            }
    }

    override fun getDelegatesManager(): CellDelegatesManager<List<Any>> = delegatesManager

    override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder {
        return creator.invoke(parent) as RowViewHolder
    }

    /**
     * Called with any row's holder, but only the first call builds anything.
     */
    override fun createItemDecoration(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
    ): RecyclerView.ItemDecoration {
        // If nothing is cached, builds a horizontal decorator from the lazy dimensions and stores
        // it. It puts spacing between adjacent cells, startInset before the first cell and
        // endInset after the last one. Later calls return that same instance.
        return decoration ?: run {
            DirectedOffsetItemsDecorator(
                isVertical = false,
                itemsOffset = spacing,
                firstItemOffset = startInset,
                lastItemOffset = endInset,
            ).also {
                decoration = it
            }
        }
    }

    private companion object {

        /**
         * Inflates the row layout without attaching it to the parent and lets createViewHolder
         * wire the inner recycler through wrapperFactory and selectedWrapperFactory. Those are
         * read only when the lambda runs, after the companion has finished initialising.
         */
        val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            createViewHolder(
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_svod_products_rail_row, parent, false),
                railInnerRecyclerId = R.id.paymentSvodProductsRailRecycler,
                itemViewHolderFactory = { view, recyclerView -> BaseViewHolder(view, recyclerView) },
                viewHolderCreator = wrapperFactory,
                selectedWrapperFactory = selectedWrapperFactory,
            )
        }

        // The requested scroll-on-focus flag is ignored: this rail never scrolls when a child requests focus.
        val wrapperFactory: (
            viewHolder: BaseViewHolder,
            scrollWhenRequestChildOnScreen: Boolean,
            wrappee: RailLayoutHost,
        ) -> CenteredSmoothScrollWrapper = { viewHolder, _, wrappee ->
            CenteredSmoothScrollWrapper(
                context = viewHolder.getViewHolderContext(),
                scrollWhenRequestChildOnScreen = false,
                wrappee = wrappee,
                scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
            )
        }

        /**
         * Builds a FocusableChildWrapper from the layout host and the selected-position callback
         * that createViewHolder supplies.
         */
        val selectedWrapperFactory:
                (wrappee: RailLayoutHost, selectedPositionContainer: CarouselPositionCallback) -> FocusableChildWrapper =
            { wrappee, selectedPositionContainer ->
                FocusableChildWrapper(wrappee, selectedPositionContainer)
            }

        /**
         * A single spec shared by every instance, because the class delegates ViewHolderSpec to
         * it.
         */
        val defaultDelegate = ViewHolderSpec.create(holderFactory)
    }
}
