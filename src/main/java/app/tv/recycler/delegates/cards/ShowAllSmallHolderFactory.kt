/*
 * Creates the show-all cell holder through BaseDelegate.createCellViewHolder with
 * item_show_all_small; as an object, it is one shared (ViewGroup) -> CellViewHolder function.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

object ShowAllSmallHolderFactory : (ViewGroup) -> BaseDelegate.CellViewHolder {

    override fun invoke(parent: ViewGroup): BaseDelegate.CellViewHolder {
        return BaseDelegate.createCellViewHolder(R.layout.item_show_all_small, parent)
    }

}
