/*
 * Receiver of the rail row DSL block. Besides the binding setters inherited from BindDelegate, it
 * writes decoration and focus callbacks into the shared DslDelegateHolder that DslRailRowDelegate
 * reads.
 */
package app.ui.carousel.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.dsl.BindDelegate
import app.recycler.dsl.BindingParams
import app.recycler.rail.row.ItemsProvider

class RailRowDslBuilder<TRow : ItemsProvider<TCellBaseItem>, TCellBaseItem, TViewBinding : ViewBinding>(
    dslDelegateHolder: DslDelegateHolder<TRow, TCellBaseItem, TViewBinding>
) : BindDelegate<
        DslDelegateHolder<TRow, TCellBaseItem, TViewBinding>,
        TRow,
        DslRailRowDelegate.ViewHolder<TViewBinding>,
        BindingParams<TRow, DslRailRowDelegate.ViewHolder<TViewBinding>>,
        >(dslDelegateHolder) {

    /**
     * Calling this again replaces the previous block; only the last one set is used.
     */
    fun setDecoration(block: (request: RowCellRequest<TRow, TCellBaseItem, TViewBinding>) -> RecyclerView.ItemDecoration?) {
        dslDelegateHolder.decoration = block
    }

    fun setFocusListener(block: (focusInfo: FocusChangeInfo<TViewBinding>) -> Unit) {
        dslDelegateHolder.focusListener = block
    }
}
