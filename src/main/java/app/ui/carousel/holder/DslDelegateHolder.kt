/*
 * Stores the optional focus and decoration callbacks that a rail row delegate reads, alongside the
 * binding blocks kept by DslHolder.
 */
package app.ui.carousel.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.dsl.BindingParams
import app.recycler.dsl.DslHolder
import app.recycler.rail.row.ItemsProvider

class DslDelegateHolder<TRow : ItemsProvider<TCellBaseItem>, TCellBaseItem, TViewBinding : ViewBinding> :
    DslHolder<TRow, DslRailRowDelegate.ViewHolder<TViewBinding>, BindingParams<TRow, DslRailRowDelegate.ViewHolder<TViewBinding>>>() {

    var focusListener: ((FocusChangeInfo<TViewBinding>) -> Unit)? = null

    /**
     * Returning null leaves the row without a decoration.
     */
    var decoration: ((RowCellRequest<TRow, TCellBaseItem, TViewBinding>) -> RecyclerView.ItemDecoration?)? = null

}
