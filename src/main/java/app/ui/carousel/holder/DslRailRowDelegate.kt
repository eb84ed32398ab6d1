/*
 * Adapter delegate for a rail row whose behaviour is set by a DSL block that runs once at
 * construction. The block writes callbacks into a private DslDelegateHolder through
 * RailRowDslBuilder. The delegate then forwards bind, attach, detach, recycle, focus and
 * decoration events to the callbacks that were set and skips unset ones. View creation, view type
 * id and prefetch count come from typedAdapterDelegate, and row matching comes from the on
 * predicate.
 */
package app.ui.carousel.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.input.back.KeyEventListener
import app.input.back.KeyEventRouter
import app.recycler.dsl.BindingParams
import app.recycler.dsl.ViewHolderParams
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.RailViewHolder
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder
import app.recycler.rail.row.ItemsProvider

open class DslRailRowDelegate<TRow, TCellItemBase, TViewBinding : ViewBinding>(
    cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>,
    railInnerRecyclerId: Int,
    private val typedAdapterDelegate: ViewHolderSpec,
    initializerBlock: RailRowDslBuilder<TRow, TCellItemBase, TViewBinding>.() -> Unit,
    private val on: (ItemsProvider<TCellItemBase>, List<ItemsProvider<TCellItemBase>>, Int) -> Boolean
) : BaseAdapterDelegate<TRow, TCellItemBase, DslRailRowDelegate.ViewHolder<TViewBinding>>(
    railInnerRecyclerId
), ViewHolderSpec, KeyEventRouter, KeyEventListener
        where TRow : ItemsProvider<TCellItemBase> {

    companion object {}

    override val prefetchCount: Int
        get() = typedAdapterDelegate.prefetchCount

    override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>> =
        cellDelegatesManager

    // Must stay declared above the init block, because Kotlin runs initializers in order and the
    // builder needs this instance.
    private val dslHolder =
        DslDelegateHolder<TRow, TCellItemBase, TViewBinding>()

    init {
        RailRowDslBuilder(dslHolder)
            .apply(initializerBlock)
    }

    // Cached after the first createItemDecoration call and then shared by every row bound through
    // this delegate.
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override val creator: (ViewGroup) -> RecyclerView.ViewHolder
        get() = typedAdapterDelegate.creator

    override val id: Int
        get() = typedAdapterDelegate.id

    class ViewHolder<TViewBinding : ViewBinding>(
        parent: View,
        innerRecyclerView: RecyclerView,
        @JvmField val binding: TViewBinding
    ) : BaseViewHolder(parent, innerRecyclerView)

    // Forwards focus changes to the configured listener; the holder is cast unchecked, so it must
    // come from this delegate's creator.
    override fun onFocusChanged(viewHolder: BaseViewHolder, hasFocus: Boolean, itemPos: Int) {
        @Suppress("UNCHECKED_CAST")
        dslHolder.focusListener?.invoke(
            FocusChangeInfo(
                holder = viewHolder as ViewHolder<TViewBinding>,
                hasFocus = hasFocus,
                itemPos = itemPos
            )
        )
    }

    override fun onRailScrolled(recyclerView: RecyclerView, dx: Int) {
    }

    // Unchecked cast: the spec's creator must return a DslRailRowDelegate.ViewHolder with the same
    // binding type.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder<TViewBinding> =
        creator(parent) as ViewHolder<TViewBinding>


    override fun onBindViewHolder(
        item: TRow,
        viewHolder: ViewHolder<TViewBinding>,
        payloads: List<Any>
    ) {
        // The base binding runs before the DSL binding block, and the block is skipped when none
        // was set.
        super.onBindViewHolder(item, viewHolder, payloads)
        dslHolder.bindingBlock
            ?.invoke(
                BindingParams(
                    item = item,
                    payloads = payloads,
                    holder = viewHolder
                )
            )
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        dslHolder.holderRecycledBlock
            ?.invoke(ViewHolderParams(viewHolder as ViewHolder<TViewBinding>))
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        dslHolder.holderDetachedBlock
            ?.invoke(ViewHolderParams(viewHolder as ViewHolder<TViewBinding>))
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // Attach maps to holderBlock, the counterpart of holderDetachedBlock above; it runs after
        // the base handling.
        dslHolder.holderBlock
            ?.invoke(ViewHolderParams(viewHolder as ViewHolder<TViewBinding>))
    }

    // Delegates the match test to the on predicate passed to the constructor.
    override fun isForViewType(item: TRow, items: List<TRow>, position: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        return on(
            item as TRow,
            items as List<TRow>,
            position
        )
    }

    override fun createItemDecoration(item: TRow, viewHolder: ViewHolder<TViewBinding>): RecyclerView.ItemDecoration? {
        @Suppress("UNCHECKED_CAST")
        if (itemDecoration == null) {
            itemDecoration = dslHolder.decoration
                ?.invoke(RowCellRequest(item, viewHolder as ViewHolder<TViewBinding>)
                )
        }
        return itemDecoration
    }


}
