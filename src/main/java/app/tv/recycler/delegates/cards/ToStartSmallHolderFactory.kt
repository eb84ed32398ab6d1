/*
 * Creates the to-start cell holder through BaseDelegate.createCellViewHolder with
 * item_to_start_small; one shared object serves as the factory function.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

object ToStartSmallHolderFactory : (ViewGroup) -> BaseDelegate.CellViewHolder {

    override fun invoke(parent: ViewGroup): BaseDelegate.CellViewHolder {
        return BaseDelegate.createCellViewHolder(R.layout.item_to_start_small, parent)
    }

}
