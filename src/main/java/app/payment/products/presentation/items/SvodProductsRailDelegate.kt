package app.payment.products.presentation.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import x0.a.o.j.marker.Marker
import app.di.AppScopes
import app.payment.methods.FocusableChildWrapper
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.layout.RailLayoutHost
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.createDefaultDelegate
import app.recycler.rail.scroll.base.BaseViewHolder
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate.RowViewHolder
import app.tv.section.SeparatedSection
import app.ui.carousel.CarouselPositionCallback
import app.view.extensions.getViewHolderContext
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

internal class SvodProductsRailDelegate(
    private val delegatesManager: CellDelegatesManager<List<Any>>,
    private val scrollChangeListener: (() -> Unit)?,
) : BaseRowDelegate(
    rowId = R.id.paymentSvodProductsRailRecycler,
    layoutRes = R.layout.item_payment_svod_products_rail_row,
    clazz = SeparatedSection::class.java,
), ViewHolderSpec by SvodProductsRailDelegate.defaultDelegate {

    /**
     * Looked up from the app scope when the delegate is built; the dimensions below are read from
     * it only on first use.
     */
    private val positionStore: Marker = AppScopes.APP_SCOPE.getScope().getInstance(Marker::class.java, null)

    private val spacing by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_offset_spacing)
    }

    private val startInset by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_padding_start)
    }

    private val endInset by lazy {
        positionStore.getDimensionPixelSize(R.dimen.rail_padding_end)
    }

    private var decoration: RecyclerView.ItemDecoration? = null

    override fun createRowViewHolder(parent: ViewGroup): RowViewHolder {
        return getCreator().invoke(parent) as RowViewHolder
    }

    override fun bindItem(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
        payloads: List<Any>,
    ) {
        super.bindItem(item, viewHolder, payloads)

        // INVISIBLE rather than GONE keeps the separator's space, so row height stays the same
        // with or without it.
        viewHolder.containerView
            .findViewById<View>(R.id.paymentSvodProductsRailSeparator)
            .visibility = if (item.showSeparator) View.VISIBLE else View.INVISIBLE

        // Every bind replaces the previous listener, so a recycled row does not keep a stale
        // callback.
        viewHolder.containerView
            .findViewById<RecyclerView>(R.id.paymentSvodProductsRailRecycler)
            .setOnScrollChangeListener { _, _, _, _, _ ->
                scrollChangeListener?.invoke()
            }
    }

    override fun getDelegatesManager(): CellDelegatesManager<List<Any>> = delegatesManager

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return getCreator().invoke(parent) as RowViewHolder
    }

    override fun createDecoration(
        item: SeparatedSection<Any>,
        viewHolder: RowViewHolder,
    ): RecyclerView.ItemDecoration {
        // Built once and reused for every row, so spacing and insets never change after the first
        // call.
        return decoration ?: run {
            DirectedOffsetItemsDecorator(
                reverse = false,
                itemOffset = spacing,
                startInset = startInset,
                endInset = endInset,
            ).also {
                decoration = it
            }
        }
    }

    private companion object {

        /**
         * Unlike the plain rail, this row also installs a wrapper for the selected child.
         */
        val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            createHolder(
                layoutRes = R.layout.item_payment_svod_products_rail_row,
                rowId = R.id.paymentSvodProductsRailRecycler,
                parent = parent,
                wrapperFactory = wrapperFactory,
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
         * Builds the wrapper that follows the selected child through the carousel position
         * callback.
         */
        val selectedWrapperFactory:
                (wrappee: RailLayoutHost, selectedPositionContainer: CarouselPositionCallback) -> FocusableChildWrapper =
            { wrappee, selectedPositionContainer ->
                FocusableChildWrapper(wrappee, selectedPositionContainer)
            }

        val defaultDelegate = ViewHolderSpec.createDefaultDelegate(holderFactory)
    }
}
